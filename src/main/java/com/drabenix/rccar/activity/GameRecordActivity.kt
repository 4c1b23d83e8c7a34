/*
 * Shows the user's driving records as a paged list that supports pull-to-refresh and load-more. A
 * refresh clears the paging cursor nextId and replaces the whole list. A load-more sends the
 * stored nextId and appends the returned page, and once the server has answered with nextId 0 it
 * stops without a request and reveals the footer. The footer text says every record from the last
 * seven days is shown. noDataLayout covers both the empty result and failures, and its retry tap
 * always restarts from the first page.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshRecyclerBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.GameRecordAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.GameRecordBean
import com.drabenix.rccar.network.response.GameRecordResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.UserPrefs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * As the refresh layout's listener, this class runs onRefresh for a fresh load and onLoadMore for a further page.
 */
class GameRecordActivity : BaseActivity<RefreshRecyclerBinding>(), OnRefreshListener, OnLoadMoreListener {
    private var adapter: GameRecordAdapter? = null
    /**
     * Passed to the adapter as its starting list; the page data is then fed through
     * adapter.addData and setList.
     */
    private var records: MutableList<GameRecordBean>? = null
    private var emptyView: View? = null
    /**
     * Paging cursor taken from the last ok response. It is null before the first page and after
     * each refresh, and it is sent as-is in the request; 0 marks the end.
     */
    private var nextId: Int? = null
    private fun initRefresh() {
        // The listeners are set before the first load so the refresh animation the layout shows
        // can be finished by the same callbacks.
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Calling onRefresh directly performs the first load when the screen opens.
        onRefresh(binding.refreshLayout)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_game_record
    }

    override fun initViews() {
        binding.titleLayout.titleText.text = "驾驶记录"
        binding.titleLayout.iconView.setOnClickListener { view -> onBackClick(view) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = GameRecordAdapter(R.layout.item_game_record, records)
        binding.recyclerView.adapter = adapter
        // The 10dp bottom gap is added only when no decoration exists, so running this setup again
        // does not double the spacing.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
                    // dpToPx turns 10dp into pixels for this screen, and every item gets that gap
                    // below it.
                    rect.bottom = BitmapUtil.dpToPx(this@GameRecordActivity, 10.0f)
                }
            })
        }
        // The footer is inflated without a parent so the adapter can attach it. Afterwards only
        // its visibility changes.
        emptyView = layoutInflater.inflate(R.layout.layout_no_more, null as ViewGroup?, false)
        val tvNoMoreDesc = emptyView?.findViewById<TextView>(R.id.tvNoMoreDesc)
        tvNoMoreDesc?.text = "已显示近7天全部记录"
        val count: Int = adapter?.itemCount ?: 0
        val footer = emptyView
        if (footer != null) {
            adapter?.setFooterView(footer, count, 1)
        }
        initRefresh()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadRecords(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadRecords(true)
    }

    /**
     * For example, if a refresh returns nextId 37, the next load-more sends 37. If that page
     * returns nextId 0, a further load-more sends nothing and only shows the footer.
     */
    private fun loadRecords(loadMore: Boolean) {
        if (loadMore) {
            // A next id of 0 means every record is already shown
            if (nextId != null && nextId == 0) {
                binding.refreshLayout.finishLoadMore()
                if (emptyView != null) {
                    emptyView?.setVisibility(View.VISIBLE)
                    return
                }
                return
            }
        } else {
            // Resetting the cursor makes the request fetch the first page. Hiding the footer keeps
            // it out of view until the end is reached again.
            nextId = null
            if (emptyView != null) {
                emptyView?.setVisibility(View.GONE)
            }
        }
        val build = ApiParamUtil.buildJsonObject(arrayOf("token", "nextId"), arrayOf<Any?>(UserPrefs.token, nextId))
        val create = RequestBody.create(JsonMedia.jsonMediaType, build.toString())
        ApiClient.getService().getGameRecords(create)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<GameRecordResp>() {
                override fun onSubscribe(disposable: Disposable) {
                    addDisposable(disposable)
                }

                override fun onNext(response: GameRecordResp) {
                    super.onNext(response)
                    // Both finish calls run on every response because one observer serves both
                    // refresh and load-more, whichever is in progress.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (response.isOk) {
                        // Stored before the list changes so the next load-more continues after
                        // this page.
                        nextId = response.nextId
                        // An empty load-more page appends nothing and keeps the existing rows.
                        // Only a refresh can lead to the empty state below.
                        if (loadMore) {
                            binding.noDataLayout.contentLayout.visibility = View.GONE
                            adapter?.addData(response.drives)
                            return
                        }
                        binding.noDataLayout.contentLayout.visibility = View.GONE
                        // A refresh replaces every row. If the new page is non-empty the method
                        // stops here; otherwise the no-records view is shown.
                        adapter?.setList(response.drives)
                        if (response.drives.isNotEmpty()) {
                            return
                        }
                        binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                        binding.noDataLayout.iconImage.setImageResource(R.drawable.img_blank_drive)
                        binding.noDataLayout.titleText2.text = "您目前没有驾驶记录"
                        binding.noDataLayout.messageText.visibility = View.GONE
                        return
                    }
                    // A response that is not ok gets the same no-network view and retry as
                    // onError.
                    binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                    binding.noDataLayout.iconImage.setImageResource(R.drawable.img_blank_nonetwork)
                    binding.noDataLayout.titleText2.text = "当前无网络，请检查后重试"
                    binding.noDataLayout.messageText.visibility = View.VISIBLE
                    // The retry hides the cover and reloads as a refresh, resetting nextId, even
                    // if the failed call was a load-more.
                    binding.noDataLayout.messageText.setOnClickListener { view: View? ->
                        binding.noDataLayout.contentLayout.visibility = View.GONE
                        loadRecords(false)
                    }
                }

                // A transport failure also ends both animations, so the layout is not left
                // spinning.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                    binding.noDataLayout.iconImage.setImageResource(R.drawable.img_blank_nonetwork)
                    binding.noDataLayout.titleText2.text = "当前无网络，请检查后重试"
                    binding.noDataLayout.messageText.visibility = View.VISIBLE
                    binding.noDataLayout.messageText.setOnClickListener { view: View? ->
                        binding.noDataLayout.contentLayout.visibility = View.GONE
                        loadRecords(false)
                    }
                }
            })
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GameRecordActivity::class.java))
        }
    }
}
