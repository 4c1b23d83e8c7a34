/*
 * A horizontal strip of three equally wide text tabs. init creates them in label order, so indices
 * 0, 1 and 2 are the first, second and third label, and it selects tab 0. A tap calls
 * setSelectedTab before the listener, so the listener always sees the new tab already marked.
 */
package com.drabenix.rccar.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom navigation of the main screen: one tab per page (home, discovery, mine). A tap selects
 * the tab and tells the listener its index.
 */
class BottomNaviView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnTabSelectedListener {
        fun onTabSelected(index: Int)
    }

    private val tabs = ArrayList<TextView>()
    private var listener: OnTabSelectedListener? = null

    init {
        orientation = HORIZONTAL
        for ((index, label) in listOf("首页", "发现", "我的").withIndex()) {
            val tab = TextView(context)
            tab.text = label
            tab.gravity = Gravity.CENTER
            tab.setOnClickListener {
                setSelectedTab(index)
                // Fires on every tap, including a tap on the tab that is already selected.
                listener?.onTabSelected(index)
            }
            // A width of 0 with weight 1 on each tab splits the strip's width equally among the
            // three.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
        }
        setSelectedTab(0)
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        this.listener = listener
    }

    /** Marks the tab at index as selected, without calling the listener. */
    fun setSelectedTab(index: Int) {
        for ((i, tab) in tabs.withIndex()) {
            tab.isSelected = i == index
            // Selection state and bold typeface change together. An index outside 0..2 leaves
            // every tab unselected and in normal weight.
            tab.setTypeface(null, if (i == index) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
