/*
 * Shared by the profile screen tests. open signs in and brings MainActivity to the Mine page. It
 * then taps a row of the first settings group by child index and starts the activity that the tap
 * asked for. The row constants are those child indexes, so reordering the group's children changes
 * which screen each one opens.
 */
package com.drabenix.rccar.activity

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import app.discovery.MineFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.AppRun
import com.drabenix.rccar.stubs.HomeRun

/**
 * Test helper of the Mine rows: runs the program from its start (signed in, launcher → Splash → MainActivity)
 * to the Mine tab, and taps one of its rows.
 */
object MineRows {
    const val ADDRESSES = 1
    const val ACCOUNT_RECORDS = 2
    const val GAME_RECORDS = 3
    const val FEEDBACK = 7
    const val SETTINGS = 8

    /** Lets time pass in steps until the app starts an activity of the given type, and starts it. */
    fun <A : Activity> follow(type: Class<A>): A {
        var found: Intent? = null
        // The condition keeps the matched intent in found, since settle only reports whether the
        // condition held; found!! relies on settle returning only after that.
        HomeRun.settle(type.simpleName) { AppRun.nextStarted(type).also { found = it } != null }
        return AppRun.start(found!!)
    }

    /** Signs in, starts the program and opens the Mine tab of MainActivity. */
    fun openMine(): MainActivity {
        val main = HomeRun.mainScreen(true)
        // false switches without the page animation, so the idle below is enough to show the Mine
        // page.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).setCurrentItem(2, false)
        AppRun.idle()
        return main
    }

    fun mine(main: MainActivity): MineFragment = HomeRun.fragment(main, MineFragment::class.java)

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
}

/** The screen's, fragment's or dialog's data binding (the base classes keep it protected). */
fun <T> Any.bindingOf(): T = AppRun.binding(this)
