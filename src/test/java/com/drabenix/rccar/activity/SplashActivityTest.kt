/*
 * Runs SplashActivity from the launcher intent under different app/info answers and checks where
 * it routes. Tests replace StandInServer's app/info route to answer with an error code or an HTTP
 * 500, or put a splash image in its state. signIn decides whether MainActivity or LoginActivity
 * follows. AppConfigStore and UserPrefs are read after routing to see what the answer stored or
 * cleared.
 */
package com.drabenix.rccar.activity

import android.content.Intent
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.StandInServer
import com.drabenix.rccar.utils.AppConfigStore
import com.drabenix.rccar.utils.UserPrefs
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The launcher screen asks app/info, stores the ids, and routes by the splash image and the login. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun notLoggedInGoesToLoginWithTheIdsStored() {
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.follow(LoginActivity::class.java)
        // Read after the route to login, so these are the ids from the app/info answer.
        assertEquals("wx-stand-in", AppConfigStore.getWechatId())
        assertEquals("bugly-stand-in", AppConfigStore.getBuglyId())
    }

    @Test
    fun loggedInGoesToMain() {
        AppRun.signIn()
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.follow(MainActivity::class.java)
    }

    @Test
    fun aSplashImageShowsTheAdThenLogin() {
        val server = StandInServer.get()
        // The image URL points back at StandInServer, so the image request is answered too.
        server.state["splash"] = StandInServer.obj("image", server.url("/splash.png"), "link", "", "type", 0)
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.follow(ADActivity::class.java)
        // Moving the clock 6 s lets the ad screen move on to login.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6))
        AppRun.follow(LoginActivity::class.java)
    }

    @Test
    fun aFailedAnswerShowsItsMessageAndLeavesTheIds() {
        AppConfigStore.setWechatId("wx-before")
        // A failed answer with code 1: its message is toasted, and the wechat id stored before
        // keeps its value.
        StandInServer.get().route("app/info") { _, _ -> StandInServer.fail(1, "server busy") }
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.follow(LoginActivity::class.java)
        assertEquals("server busy", ShadowToast.getTextOfLatestToast())
        assertEquals("wx-before", AppConfigStore.getWechatId())
    }

    @Test
    fun aNetworkErrorStillMovesOn() {
        StandInServer.get().route("app/info") { _, _ -> MockResponse().setResponseCode(500) }
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.follow(LoginActivity::class.java)
    }

    @Test
    fun anExpiredLoginClearsTheUserAndReturnsToLoginAsANewTask() {
        AppRun.signIn()
        StandInServer.get().route("app/info") { _, _ -> StandInServer.fail(-13001, "login expired") }
        AppRun.start<SplashActivity>(AppRun.launcherIntent())
        AppRun.waitUntil("login as a new task") {
            // generateSequence keeps taking started intents until nextStarted returns null. any
            // stops at the first LoginActivity intent with NEW_TASK, so any intents before it are
            // passed over.
            generateSequence { AppRun.nextStarted() }.any {
                it.component!!.className == LoginActivity::class.java.name &&
                    it.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0
            }
        }
        assertFalse(UserPrefs.isLoggedIn)
    }

    @Test
    fun broughtToFrontFromTheLauncherItCloses() {
        // The flag marks a launch that brings an existing task to the front. The splash finishes
        // at once.
        val intent = AppRun.launcherIntent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        val splash = AppRun.start<SplashActivity>(intent)
        assertTrue(splash.isFinishing)
    }
}
