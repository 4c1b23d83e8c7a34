/*
 * Opens the feedback screen from Mine's row and checks the one-suggestion-a-day rule against
 * StandInServer's state. With no advice sent today the form is open, and a confirmed send posts
 * the content to advice/send and then locks the form. With adviceToday set to 1 before opening,
 * the form is locked at once and nothing is sent.
 */
package com.drabenix.rccar.activity

import android.view.View
import app.binding.FeedBackBaseBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.dialog.CommitFeedbackDialog
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    /**
     * A getter, so each use reads StandInServer.get() afresh instead of keeping an instance from
     * when the test class was built.
     */
    private val server get() = StandInServer.get()

    @Test
    fun oneSuggestionADay() {
        val screen = MineRows.open(MineRows.FEEDBACK, FeedBackActivity::class.java)
        val b = screen.bindingOf<FeedBackBaseBinding>()
        MineRows.waitFor("today's count") { b.tvAlreadyCommit.text == "每人每天可以提一次建议" }
        b.etContent.setText("多开几条赛道")
        // The counter counts characters, so the six Chinese characters typed give 6 against the
        // limit of 200.
        assertEquals("6/200", b.tvInputCount.text.toString())
        b.tvTitle.performClick()
        AppRun.idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("CommitFeedBackDialog") as CommitFeedbackDialog
        // Tapping tvCancel in this dialog is what leads to the send, as the toast and the server
        // body checked next show.
        dialog.requireDialog().findViewById<View>(R.id.tvCancel).performClick()
        MineRows.waitFor("the suggestion to be sent") { ShadowToast.showedToast("建议已提交，感谢您的建议～") }
        assertEquals("多开几条赛道", server.lastBody("advice/send").get("content").asString)
        assertFalse(b.etContent.isEnabled)
        assertEquals("您今天已经提交过建议了，请明天再来，或联系客服", b.tvAlreadyCommit.text.toString())
    }

    @Test
    fun theSecondSuggestionOfADayIsRefused() {
        // Set before the screen opens, so the count the screen reads at start is already one.
        server.state["adviceToday"] = 1
        val screen = MineRows.open(MineRows.FEEDBACK, FeedBackActivity::class.java)
        val b = screen.bindingOf<FeedBackBaseBinding>()
        MineRows.waitFor("today's count") { b.tvAlreadyCommit.text == "您今天已经提交过建议了，请明天再来，或联系客服" }
        assertFalse(b.etContent.isEnabled)
        assertFalse(b.tvTitle.isEnabled)
        assertEquals(0, server.count("advice/send"))
    }
}
