package com.drabenix.rccar.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import app.discovery.MineFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.AppRun
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Test helper of issue 10: runs the program from its start (signed in, launcher → Splash → MainActivity)
 * to the Mine tab, and taps one of its rows.
 */
object MineRows {
    const val ADDRESSES = 1
    const val ACCOUNT_RECORDS = 2
    const val GAME_RECORDS = 3
    const val FEEDBACK = 7
    const val SETTINGS = 8

    /** Lets time pass in steps until the app starts an activity of the given type; returns its intent. */
    fun awaitIntent(type: Class<out Activity>): Intent {
        var found: Intent? = null
        val end = System.currentTimeMillis() + 15_000
        while (found == null) {
            AppRun.idle()
            var next = AppRun.nextStarted()
            while (next != null) {
                if (next.component?.className == type.name) { found = next; break }
                next = AppRun.nextStarted()
            }
            if (found == null) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for ${type.simpleName}")
                ShadowSystemClock.advanceBy(Duration.ofMillis(200))
                Thread.sleep(10)
            }
        }
        return found
    }

    fun <A : Activity> follow(type: Class<A>): A = AppRun.start(awaitIntent(type))

    /** Signs in, starts the program and opens the Mine tab of MainActivity. */
    fun openMine(): MainActivity {
        AppRun.signIn()
        AppRun.start<Activity>(AppRun.launcherIntent())
        val main = follow(MainActivity::class.java)
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(2, false)
        AppRun.idle()
        return main
    }

    fun mine(main: MainActivity): MineFragment =
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()

    /** Taps the row at the given index of Mine's settings group. */
    fun tap(main: MainActivity, row: Int) {
        val group = mine(main).requireView().findViewById<ViewGroup>(R.id.layoutSettingGroup1)
        group.getChildAt(row).performClick()
        AppRun.idle()
    }

    fun <A : Activity> open(row: Int, type: Class<A>): A {
        val main = openMine()
        tap(main, row)
        return follow(type)
    }

    fun waitFor(what: String, cond: () -> Boolean) = AppRun.waitUntil(what) { cond() }

    fun texts(activity: Activity): List<String> = AppRun.visibleTexts(activity)

    fun visible(v: View?): Boolean = v != null && v.isShown
}

/** The screen's data binding (BaseActivity.binding), for reaching the views the layout binds. */
@Suppress("UNCHECKED_CAST")
fun <T> Activity.bindingOf(): T {
    val getter = com.drabenix.rccar.base.BaseActivity::class.java.getDeclaredMethod("getBinding")
    getter.isAccessible = true
    return getter.invoke(this) as T
}

/** A fragment's data binding (app.base.BaseFragment.binding). */
@Suppress("UNCHECKED_CAST")
fun <T> androidx.fragment.app.Fragment.fragmentBindingOf(): T {
    val getter = app.base.BaseFragment::class.java.getDeclaredMethod("getBinding")
    getter.isAccessible = true
    return getter.invoke(this) as T
}
