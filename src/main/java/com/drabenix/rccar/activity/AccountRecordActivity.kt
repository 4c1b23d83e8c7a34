/*
 * Shows the signed-in user's account transaction records as a paged list with pull-to-refresh and
 * load-more. Both gestures go to fetchRecords, which posts the token and the nextId cursor as
 * JSON. On the main thread it then replaces or appends the adapter's bills. nextId is the only
 * paging state: null asks for the first page, a value from the server asks for the page after it,
 * and 0 means there is nothing more, so load-more stops and the footer appears. A failed or
 * errored request shows a blank state whose retry reloads from the first page.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListFragmentBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.AccountRecordAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.AccountRecordBean
import com.drabenix.rccar.network.response.AccountRecordResp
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
 * @Desc 账户流水
 */
class AccountRecordActivity : BaseActivity<ListFragmentBinding>(), OnRefreshListener, OnLoadMoreListener {
    /**
     * Paging cursor taken from each successful response. It is null before the first load and
     * after a refresh, and 0 once the server reports no further page. Example: a response with
     * nextId 25 makes the next load-more send nextId 25.
     */
    private var nextId: Int? = null
    private var adapter: AccountRecordAdapter? = null
    /**
     * Backing list handed to the adapter in initViews.
     */
    private var records = ArrayList<AccountRecordBean>()
    /**
     * Footer row added to the list. It is hidden on every refresh and made visible only when
     * load-more finds nextId is 0.
     */
    private var noMoreView: View? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_account_record
    }

    override fun initViews() {
        binding.commonTitle.subtitleText.text = "账户明细"
        binding.commonTitle.iconView.setOnClickListener {
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = AccountRecordAdapter(R.layout.item_account_record, records)
        binding.recyclerView.adapter = adapter
        // The guard stops a repeated initViews call from stacking another 10dp bottom gap under
        // every item.
        if (binding.recyclerView.itemDecorationCount == 0) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.bottom = BitmapUtil.dpToPx(this@AccountRecordActivity, 10f)
                }
            })
        }
        noMoreView = layoutInflater.inflate(R.layout.layout_no_more, null, false)
        val tvNoMoreDesc = noMoreView?.findViewById<TextView>(R.id.tvNoMoreDesc)
        tvNoMoreDesc?.text = "已显示近7天全部记录"
        // The footer is attached once here, with the adapter's item count at this moment as the
        // index argument. Later loads only toggle its visibility.
        adapter?.itemCount?.let { itemCount -> noMoreView?.let { adapter?.setFooterView(it, itemCount, LinearLayout.VERTICAL) } }
        initRefresh()
    }

    private fun initRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Calling onRefresh directly starts the first load at once, without waiting for a pull
        // gesture.
        onRefresh(binding.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fetchRecords(loadMore = false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fetchRecords(loadMore = true)
    }

    private fun fetchRecords(loadMore: Boolean) {
        if (loadMore) {
            // With nextId 0 there is nothing left to fetch, so the load-more spinner is closed and
            // no request is sent.
            if (nextId == 0) {
                binding.refreshLayout.finishLoadMore()
                noMoreView?.visibility = View.VISIBLE
                return
            }
        } else {
            // A refresh drops the cursor so the request asks for the first page again, and it
            // hides the no-more footer.
            nextId = null
            noMoreView?.visibility = View.GONE
        }
        val paramKeys = arrayOf("token", "nextId")
        val paramValues: Array<Any?> = arrayOf(UserPrefs.token, nextId)
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType, ApiParamUtil.buildJsonObject(paramKeys, paramValues).toString()
        )
        ApiClient.getService().getAccountRecords(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<AccountRecordResp>() {
                override fun onSubscribe(d: Disposable) {
                    // Registers the subscription through BaseActivity's addDisposable so it is
                    // tracked with the activity's other subscriptions.
                    addDisposable(d)
                }

                override fun onNext(response: AccountRecordResp) {
                    super.onNext(response)
                    // Both indicators are closed because this one callback serves both refresh and
                    // load-more.
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    if (response.isOk()) {
                        // Stored before the list changes so the next load-more continues from this
                        // page. A 0 here makes the next load-more stop without sending a request.
                        nextId = response.nextId
                        if (loadMore) {
                            binding.titleBar.contentLayout.visibility = View.GONE
                            adapter?.appendBills(response.bills.toMutableList())
                        } else {
                            binding.titleBar.contentLayout.visibility = View.GONE
                            adapter?.replaceBills(response.bills.toMutableList())
                            // Only an empty first page shows the empty state. An empty load-more
                            // page just appends nothing.
                            if (response.bills.isEmpty()) {
                                binding.titleBar.contentLayout.visibility = View.VISIBLE
                                binding.titleBar.iconImage.setImageResource(R.drawable.img_blank_consume)
                                binding.titleBar.titleText2.text = "您目前没有消费记录"
                                binding.titleBar.messageText.visibility = View.GONE
                            }
                        }
                    } else {
                        binding.titleBar.contentLayout.visibility = View.VISIBLE
                        binding.titleBar.iconImage.setImageResource(R.drawable.img_blank_nonetwork)
                        binding.titleBar.titleText2.text = "当前无网络，请检查后重试"
                        binding.titleBar.messageText.visibility = View.VISIBLE
                        // Retry hides the blank state and restarts from the first page, not from
                        // the page that failed.
                        binding.titleBar.messageText.setOnClickListener {
                            binding.titleBar.contentLayout.visibility = View.GONE
                            fetchRecords(false)
                        }
                    }
                }

                // Transport failures get the same blank state and retry as a response that is not
                // ok.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                    binding.titleBar.contentLayout.visibility = View.VISIBLE
                    binding.titleBar.iconImage.setImageResource(R.drawable.img_blank_nonetwork)
                    binding.titleBar.titleText2.text = "当前无网络，请检查后重试"
                    binding.titleBar.messageText.visibility = View.VISIBLE
                    binding.titleBar.messageText.setOnClickListener {
                        binding.titleBar.contentLayout.visibility = View.GONE
                        fetchRecords(false)
                    }
                }
            })
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, AccountRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
