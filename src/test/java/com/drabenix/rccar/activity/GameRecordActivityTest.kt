package com.drabenix.rccar.activity

import android.view.View
import app.binding.RefreshRecyclerBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRecordActivityTest {

    private val server get() = StandInServer.get()

    private fun drives(screen: GameRecordActivity) =
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount - 1 // the footer

    private fun noMore(screen: GameRecordActivity): View =
        (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            .footerLayout!!.getChildAt(0)

    @Test
    fun refreshAndLoadMoreToTheLastPage() {
        ProfileRoutes.seedRecords("drives", 25)
        val screen = MineRows.open(MineRows.GAME_RECORDS, GameRecordActivity::class.java)
        val b = screen.bindingOf<RefreshRecyclerBinding>()
        MineRows.waitFor("the first page") { drives(screen) == 10 }
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the second page") { drives(screen) == 20 }
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the last page") { drives(screen) == 25 }
        val asked = server.count("user/feed.drive")
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the no-more footer") { noMore(screen).visibility == View.VISIBLE }
        assertEquals(asked, server.count("user/feed.drive"))
        assertEquals("已显示近7天全部记录", noMore(screen).findViewById<android.widget.TextView>(R.id.tvNoMoreDesc).text.toString())
        screen.onRefresh(b.refreshLayout)
        MineRows.waitFor("the refresh") { server.count("user/feed.drive") == asked + 1 && drives(screen) == 10 }
        assertEquals(View.GONE, noMore(screen).visibility)
    }

    @Test
    fun emptyAndNoNetworkWithRetry() {
        ProfileRoutes.offline("user/feed.drive", true)
        val screen = MineRows.open(MineRows.GAME_RECORDS, GameRecordActivity::class.java)
        val b = screen.bindingOf<RefreshRecyclerBinding>()
        MineRows.waitFor("the no-network state") { b.noDataLayout.contentLayout.isShown && b.noDataLayout.titleText2.text == "当前无网络，请检查后重试" }
        ProfileRoutes.offline("user/feed.drive", false)
        b.noDataLayout.messageText.performClick()
        MineRows.waitFor("the empty state") { b.noDataLayout.contentLayout.isShown && b.noDataLayout.titleText2.text == "您目前没有驾驶记录" }
        assertEquals(View.GONE, b.noDataLayout.messageText.visibility)
    }
}
