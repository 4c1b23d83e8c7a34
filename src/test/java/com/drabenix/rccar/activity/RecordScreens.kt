/*
 * Each check prepares the profile routes and opens the screen from its Mine row through
 * MineRows.open. It then calls the screen's own refresh and load-more callbacks and waits on the
 * list's item count. The type bound requiring OnRefreshListener and OnLoadMoreListener is what
 * lets the checks call onRefresh and onLoadMore directly instead of dragging the
 * SmartRefreshLayout.
 */
package com.drabenix.rccar.activity

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.NoDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import org.junit.Assert.assertEquals

/**
 * The steps that the record screens (account records: "bills", game records: "drives") share, from
 * Mine's row: pages of ten up to the last, refresh, and the no-network then empty states.
 */
object RecordScreens {
    private val server get() = StandInServer.get()

    /**
     * itemCount includes the footer, so one is taken off: 25 records on screen give an itemCount
     * of 26.
     */
    private fun items(screen: Activity) = screen.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount - 1 // the footer

    /**
     * The footer's first child is the no-more view whose visibility and text are checked.
     */
    private fun noMore(screen: Activity): View =
        (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as BaseQuickAdapter<*, *>).footerLayout!!.getChildAt(0)

    fun <A> refreshAndLoadMoreToTheLastPage(key: String, path: String, row: Int, type: Class<A>)
        where A : Activity, A : OnRefreshListener, A : OnLoadMoreListener {
        // 25 records make pages of 10, 10 and 5, so the second load-more reaches the end.
        ProfileRoutes.seedRecords(key, 25)
        val screen = MineRows.open(row, type)
        val refresh = screen.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        MineRows.waitFor("the first page") { items(screen) == 10 }
        screen.onLoadMore(refresh)
        MineRows.waitFor("the second page") { items(screen) == 20 }
        screen.onLoadMore(refresh)
        MineRows.waitFor("the last page") { items(screen) == 25 }
        // The request count before the extra load-more must not grow, because after the short last
        // page the screen shows the footer without asking again.
        val asked = server.count(path)
        screen.onLoadMore(refresh)
        MineRows.waitFor("the no-more footer") { noMore(screen).visibility == View.VISIBLE }
        assertEquals(asked, server.count(path))
        assertEquals("已显示近7天全部记录", noMore(screen).findViewById<android.widget.TextView>(R.id.tvNoMoreDesc).text.toString())
        screen.onRefresh(refresh)
        // Refresh asks once more, goes back to the first ten items, and hides the footer again.
        MineRows.waitFor("the refresh") { server.count(path) == asked + 1 && items(screen) == 10 }
        assertEquals(View.GONE, noMore(screen).visibility)
    }

    fun <A : Activity> emptyAndNoNetworkWithRetry(path: String, row: Int, type: Class<A>, noData: (A) -> NoDataBinding, empty: String) {
        ProfileRoutes.offline(path, true)
        val screen = MineRows.open(row, type)
        val b = noData(screen)
        MineRows.waitFor("the no-network state") { b.contentLayout.isShown && b.titleText2.text == "当前无网络，请检查后重试" }
        ProfileRoutes.offline(path, false)
        b.messageText.performClick()
        MineRows.waitFor("the empty state") { b.contentLayout.isShown && b.titleText2.text == empty }
        assertEquals(View.GONE, b.messageText.visibility)
    }
}
