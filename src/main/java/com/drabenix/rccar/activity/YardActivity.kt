/*
 * Shows one track: its banner image, name, business hours and a two-tab pager built from track
 * data fetched by track_id. The fetch goes through the pull-to-refresh listener, which onResume
 * reinstalls and triggers, so every return to the page reloads the track and rebuilds the pager
 * adapter. The TabLayoutMediator is created lazily, attached once after the first successful load,
 * and detached in onDestroy. The activity also listens on EventBus for link-service, quit-watch
 * and overtime events, and shows each one as a dialog, reusing one already shown under the same
 * tag.
 */
package com.drabenix.rccar.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AbstractTrackBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.pager.TrackPagerAdapter
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayoutMediator
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.LinkServiceDialog
import com.drabenix.rccar.dialog.QuitWatchDialog
import com.drabenix.rccar.dialog.SelectCarOvertimeDialog
import com.drabenix.rccar.network.response.TrackInfoResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.BoxedInt
import com.drabenix.rccar.utils.LinkServiceEvent
import com.drabenix.rccar.utils.QuitWatchEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 场地详情页面
 * 展示场地信息（场地信息/场地介绍）
 */
class YardActivity : BaseActivity<AbstractTrackBinding>(), OnRefreshListener {

    /**
     * Sent as track_id on every load; set from the intent before any request runs.
     */
    private var trackId: String = ""
    private var pagerAdapter: TrackPagerAdapter? = null
    /**
     * The array size sets the pager's page count, and each tab's position indexes into it.
     */
    private val tabTitles = arrayOf("场地信息", "场地介绍")

    override fun getLayoutId(): Int = R.layout.activity_yard

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        getExtrasFromIntent()
        binding.closeButton.setOnClickListener { finish() }

        // Pushes the close button down by the status-bar height so it sits below the status bar in
        // the fullscreen layout.
        val params = binding.closeButton.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getStatusBarHeight()
        binding.closeButton.layoutParams = params
    }

    private fun getExtrasFromIntent() {
        // A missing extra becomes the text "null" through String?.toString().
        trackId = intent.getStringExtra("trackId").toString()
    }

    override fun onResume() {
        super.onResume()
        // Set up in onResume rather than initViews, so each time the page comes back to the front
        // it triggers a fresh loadTrackInfo.
        setupRefresh()
    }

    override fun onDestroy() {
        // Detaches the tabs from the pager before the activity is destroyed.
        tabMediator.detach()
        AppLog.logInfo("yardActivity finish")
        super.onDestroy()
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
        onRefresh(binding.refreshLayout)
    }

    /**
     * Turns pull-to-refresh and load-more on or off together.
     */
    fun setRefreshEnabled(enabled: Boolean) {
        binding.refreshLayout.setEnableRefresh(enabled)
        binding.refreshLayout.setEnableLoadMore(enabled)
    }

    /**
     * Both the manual pull and the call from setupRefresh end up here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadTrackInfo()
    }

    // ==================== TabLayout ====================

    private val tabMediator: TabLayoutMediator by lazy {
        // Position 0 gets "场地信息" and position 1 gets "场地介绍".
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }
    }

    // ==================== API 调用 ====================

    @SuppressLint("SetTextI18n")
    private fun loadTrackInfo() {
        val jsonObject = ApiParamUtil.buildJsonObject(
            arrayOf("track_id"),
            arrayOf(trackId)
        )

        val requestBody = RequestBody.create(JsonMedia.jsonMediaType, jsonObject.toString())

        val service = ApiClient.getService()
        service.getTrackInfo(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<TrackInfoResp>() {
                override fun onNext(response: TrackInfoResp) {
                    super.onNext(response)
                    // Stops the refresh spinner before the isOk check, so it also stops on a
                    // failed response; onError does the same for network errors.
                    binding.refreshLayout.finishRefresh()
                    if (response.isOk()) {
                        Glide.with(this@YardActivity).load(response.track.jumbotron).into(binding.bgImage)
                        binding.trackNameView.text = response.track.name
                        // Joins the business-time label string with the track's running_time.
                        binding.businessTimeView.text = "${resources.getString(R.string.text_track_business_time)}${response.track.running_time}"
                        // Every successful load replaces the adapter with a new two-page one built
                        // from the latest track data.
                        pagerAdapter = TrackPagerAdapter(this@YardActivity, tabTitles.size, response.track)
                        binding.viewPager.adapter = pagerAdapter
                        // TabLayoutMediator.attach throws if it is already attached, and loads
                        // repeat on every resume, so the check is needed.
                        if (!tabMediator.isAttached) {
                            tabMediator.attach()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh()
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    // ==================== EventBus 订阅 ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLinkService(event: LinkServiceEvent) {
        AppLog.logInfo("onLinkService")
        showLinkServiceDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuitWatch(event: QuitWatchEvent) {
        AppLog.logInfo("onQuitWatch")
        showQuitWatchDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectOvertime(event: BoxedInt) {
        AppLog.logInfo("onSelectOvertime")
        showOvertimeDialog(event.value)
    }

    // ==================== Dialog 显示方法 ====================

    private fun showLinkServiceDialog() {
        // Looking up by tag and checking isAdded keeps repeated events from stacking copies of the
        // same dialog.
        var dialog = supportFragmentManager.findFragmentByTag("LinkServiceDialog") as LinkServiceDialog?
        if (dialog == null) {
            dialog = LinkServiceDialog.create()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "LinkServiceDialog")
        }
    }

    private fun showQuitWatchDialog() {
        var dialog = supportFragmentManager.findFragmentByTag("QuitWatchDialog") as QuitWatchDialog?
        if (dialog == null) {
            dialog = QuitWatchDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "QuitWatchDialog")
        }
    }

    private fun showOvertimeDialog(order: Int?) {
        var dialog = supportFragmentManager.findFragmentByTag("SelectCarOvertimeDialog") as SelectCarOvertimeDialog?
        if (dialog == null) {
            // The event value must be non-null whenever no dialog with this tag exists yet, or the
            // !! throws.
            dialog = SelectCarOvertimeDialog.newInstance(order!!)
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "SelectCarOvertimeDialog")
        }
    }

    override fun onPause() {
        super.onPause()
    }

    // ==================== 静态启动方法 ====================

    companion object YardLauncher {
        /**
         * Puts the id under "trackId", the key getExtrasFromIntent reads back.
         */
        fun start(context: Context, trackId: String) {
            val intent = Intent(context, YardActivity::class.java)
            intent.putExtra("trackId", trackId)
            context.startActivity(intent)
        }
    }
}
