/*
 * Follows the settings path to the about screen. It checks the version line, the device id shown
 * on a long press on the logo, and both answers of the update check. ProfileRoutes.offerUpgrade
 * sets what the upgrade route returns before each tap. MineRows.waitFor then polls until the
 * answer shows as a toast, an alert dialog or a started intent.
 */
package com.drabenix.rccar.activity

import android.content.Intent
import android.webkit.WebView
import app.binding.AboutBinding
import app.network.Urls
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.AddressBean
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import device.DeviceUtil
import com.drabenix.rccar.utils.UserPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest {

    private val server get() = StandInServer.get()

    @Test
    fun aboutShowsTheVersionTheDeviceIdAndChecksForUpdates() {
        val screen = MineRows.open(MineRows.SETTINGS, SettingActivity::class.java)
        screen.ClickHandler().openAboutUs()
        val about = MineRows.follow(AboutUsActivity::class.java)
        val b = about.bindingOf<AboutBinding>()
        assertEquals("版本号：V1.2.1", b.appVersionText.text.toString())
        b.logoView.performLongClick()
        // Only the start of the toast is fixed: the device id must be followed by a space, and
        // whatever comes after is not checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("id: " + DeviceUtil.getDeviceId() + " "))

        // Offering the version the screen already shows yields the up-to-date toast rather than a
        // prompt.
        ProfileRoutes.offerUpgrade("1.2.1", 0, "https://example.com/rccar.apk")
        b.checkUpdateItem.performClick()
        MineRows.waitFor("the up-to-date toast") { ShadowToast.showedToast("当前已是最新版本") }

        ProfileRoutes.offerUpgrade("1.3.0", 0, "https://example.com/rccar-1.3.0.apk")
        b.checkUpdateItem.performClick()
        MineRows.waitFor("the update prompt") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val prompt = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("新版本 1.3.0", prompt.title.toString())
        assertEquals("更流畅的驾驶", prompt.message.toString())
        // Accepting the prompt hands the package link to a viewer.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var download: Intent? = null
        // nextStarted drains one started intent per poll, so an intent without ACTION_VIEW is
        // dropped and the first viewing intent is kept in download.
        MineRows.waitFor("the download") { (AppRun.nextStarted()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { download = it }) != null }
        assertEquals("https://example.com/rccar-1.3.0.apk", download!!.dataString)
    }
}
