/*
 * Runs the shared record-list scenarios of RecordScreens against the account records row of the
 * mine page, fed by the user/feed.bill route.
 */
package com.drabenix.rccar.activity

import app.binding.ListFragmentBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountRecordActivityTest {

    @Test
    fun refreshAndLoadMoreToTheLastPage() = RecordScreens.refreshAndLoadMoreToTheLastPage(
        "bills", "user/feed.bill", MineRows.ACCOUNT_RECORDS, AccountRecordActivity::class.java)

    @Test
    fun emptyAndNoNetworkWithRetry() = RecordScreens.emptyAndNoNetworkWithRetry("user/feed.bill", MineRows.ACCOUNT_RECORDS,
        AccountRecordActivity::class.java, { it.bindingOf<ListFragmentBinding>().titleBar }, "您目前没有消费记录")
}
