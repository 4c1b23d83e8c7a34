/*
 * Runs the two shared RecordScreens checks on GameRecordActivity: paging the seeded "drives"
 * records from user/feed.drive, and the offline then empty states, with the no-data views read
 * from the screen's RefreshRecyclerBinding.
 */
package com.drabenix.rccar.activity

import app.binding.RefreshRecyclerBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameRecordActivityTest {

    @Test
    fun refreshAndLoadMoreToTheLastPage() = RecordScreens.refreshAndLoadMoreToTheLastPage(
        "drives", "user/feed.drive", MineRows.GAME_RECORDS, GameRecordActivity::class.java)

    @Test
    fun emptyAndNoNetworkWithRetry() = RecordScreens.emptyAndNoNetworkWithRetry("user/feed.drive", MineRows.GAME_RECORDS,
        GameRecordActivity::class.java, { it.bindingOf<RefreshRecyclerBinding>().noDataLayout }, "您目前没有驾驶记录")
}
