package com.drabenix.rccar.activity

import android.view.View
import app.binding.ListFragmentBinding
import com.drabenix.rccar.R
import com.drabenix.rccar.stubs.ProfileRoutes
import com.drabenix.rccar.stubs.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRecordActivityTest {

    private val server get() = StandInServer.get()

    private fun bills(screen: AccountRecordActivity) =
        screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter!!.itemCount - 1 // the footer

    private fun noMore(screen: AccountRecordActivity): View =
        (screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>)
            .footerLayout!!.getChildAt(0)

    @Test
    fun refreshAndLoadMoreToTheLastPage() {
        ProfileRoutes.seedRecords("bills", 25)
        val screen = MineRows.open(MineRows.ACCOUNT_RECORDS, AccountRecordActivity::class.java)
        val b = screen.bindingOf<ListFragmentBinding>()
        MineRows.waitFor("the first page") { bills(screen) == 10 }
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the second page") { bills(screen) == 20 }
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the last page") { bills(screen) == 25 }
        val asked = server.count("user/feed.bill")
        screen.onLoadMore(b.refreshLayout)
        MineRows.waitFor("the no-more footer") { noMore(screen).visibility == View.VISIBLE }
        assertEquals(asked, server.count("user/feed.bill"))
        assertEquals("已显示近7天全部记录", noMore(screen).findViewById<android.widget.TextView>(R.id.tvNoMoreDesc).text.toString())
        screen.onRefresh(b.refreshLayout)
        MineRows.waitFor("the refresh") { server.count("user/feed.bill") == asked + 1 && bills(screen) == 10 }
        assertEquals(View.GONE, noMore(screen).visibility)
    }

    @Test
    fun emptyAndNoNetworkWithRetry() {
        ProfileRoutes.offline("user/feed.bill", true)
        val screen = MineRows.open(MineRows.ACCOUNT_RECORDS, AccountRecordActivity::class.java)
        val b = screen.bindingOf<ListFragmentBinding>()
        MineRows.waitFor("the no-network state") { b.titleBar.contentLayout.isShown && b.titleBar.titleText2.text == "当前无网络，请检查后重试" }
        ProfileRoutes.offline("user/feed.bill", false)
        b.titleBar.messageText.performClick()
        MineRows.waitFor("the empty state") { b.titleBar.contentLayout.isShown && b.titleBar.titleText2.text == "您目前没有消费记录" }
        assertEquals(View.GONE, b.titleBar.messageText.visibility)
    }
}
