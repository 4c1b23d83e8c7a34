/*
 * Lists the cars that are free on one track, lets the user pick one, and opens the game screen for
 * it only if a fresh query still lists that car. A countdown built from checkBean's
 * select_overtime starts in initViews; when it runs out it posts the check type on the event bus
 * and closes the screen. Every load goes through requestAvailableCars. The first load,
 * pull-to-refresh and the retry text pass false and only redraw the list and empty state. A car
 * click stores selectedCar and passes true, so the same reply also decides whether to start the
 * game, show the no-free-car dialog or report the car as taken. The timer is cancelled in
 * onDestroy.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.binding.RefreshListBinding
import com.blankj.utilcode.util.ScreenUtils
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.SelectedCarAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.beans.CheckBean
import com.drabenix.rccar.dialog.NoFreeCarDialog
import com.drabenix.rccar.network.response.AvailableCarResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BoxedInt
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class SelectCarActivity : BaseActivity<RefreshListBinding>(), OnRefreshListener {
    private var trackId = ""
    private var cars: MutableList<CarBean>? = null
    private var adapter: SelectedCarAdapter? = null
    private var footerView: View? = null
    private var checkBean: CheckBean? = null
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set by a car click and later matched by _id against the freshly loaded list.
     */
    private var selectedCar: CarBean? = null
    override fun getLayoutId(): Int = R.layout.activity_select_car

    override fun initViews() {
        trackId = intent.getStringExtra("trackId").toString()
        // Read before startCountdown, which dereferences it with !!, so callers must pass a check
        // through start.
        checkBean = intent.getSerializableExtra("check") as CheckBean?
        startCountdown()
        binding.commonTitle.titleText.text = "开始选车"
        binding.commonTitle.iconView.setOnClickListener { view ->
            onBackClick(
                view
            )
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = SelectedCarAdapter(R.layout.item_selected_car, cars)
        binding.recyclerView.adapter = adapter
        footerView = layoutInflater.inflate(R.layout.layout_no_more, null, false)
        val desc = footerView?.findViewById<TextView>(R.id.tvNoMoreDesc)
        desc?.text = "已经到底啦"
        val carAdapter = adapter
        if (carAdapter != null) {
            // The footer is registered at the adapter's current item count, taken before any reply
            // has filled the list.
            val itemCount = carAdapter.itemCount
            val footer = footerView
            if (footer != null) {
                adapter?.setFooterView(footer, itemCount, LinearLayout.VERTICAL)
            }
        }
        adapter?.setOnItemClickListener(object : SelectedCarAdapter.CarClickListener {
            override fun onCarClick(car: CarBean) {
                selectedCar = car
                // Reloads instead of starting at once, because the car may have been taken since
                // the list was shown.
                requestAvailableCars(true)
            }
        })
        setupRefresh()
        binding.noDataLayout.titleText2.text = "当前网络波动，请刷新重试"
        binding.noDataLayout.iconImage.setImageResource(R.drawable.img_blank_nonetwork)
        binding.noDataLayout.messageText.setOnClickListener { view -> onRetryClick(view) }
        // A check type of 1 also decides below whether an empty list brings up the no-free-car
        // dialog.
        if (checkBean != null && checkBean!!.type == 1) {
            Toaster.showLongToastWithGravity(
                "每位用户有一次免费试驾2分钟的机会",
                Gravity.CENTER
            )
        }
    }

    private fun setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this)
        // Calls onRefresh directly so the first load starts without waiting for a pull.
        onRefresh(binding.refreshLayout)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRetryClick(view: View) {
        onRefresh(binding.refreshLayout)
    }

    private fun requestAvailableCars(needStartGame: Boolean) {
        val keyNames = arrayOf("token", "track_id")
        val values = arrayOf(
            UserPrefs.token, trackId
        )
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(keyNames, values).toString()
        )
        ApiClient.getService()
            .getAvailableCars(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<AvailableCarResp>() {
                override fun onNext(response: AvailableCarResp) {
                    super.onNext(response)
                    // Called on success, failure and error alike, so the refresh indicator always
                    // stops.
                    binding.refreshLayout.finishRefresh()
                    if (response.isOk) {
                        adapter?.replaceCars(response.cars.toMutableList())
                        // This is the room left for the list after subtracting the title,
                        // countdown bar and status bar from ScreenUtils.getScreenHeight(). E.g.
                        // 2000 - 150 - 100 - 60 = 1690px, so a 1800px list shows the "已经到底啦" footer.
                        val height =
                            ScreenUtils.getScreenHeight() - binding.commonTitle.root
                                .height - binding.countdownLayout.height - getStatusBarHeight()
                        if (binding.recyclerView.height > height) {
                            footerView?.visibility = View.VISIBLE
                        } else {
                            footerView?.visibility = View.GONE
                        }
                        // An empty but OK list shows the same no-data layout and retry text as a
                        // failed request.
                        if (response.cars.isEmpty()) {
                            binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                            binding.noDataLayout.messageText.visibility = View.VISIBLE
                        } else {
                            binding.noDataLayout.contentLayout.visibility = View.GONE
                            binding.noDataLayout.messageText.visibility = View.GONE
                        }
                        if (needStartGame) {
                            // True only if the selected car's _id is in this reply, i.e. it is
                            // still free right now.
                            var flag = false
                            for (car in response.cars) {
                                if (car._id == selectedCar?._id) {
                                    flag = true
                                    break
                                }
                            }
                            // Order matters: with type 1 and an empty list the dialog wins;
                            // otherwise a found car starts the game. For example, type 1 with 0
                            // cars shows the dialog, while another type with 0 cars shows the
                            // occupied-car toast.
                            val showNoFree = checkBean != null && checkBean!!.type == 1
                            if (showNoFree && response.cars.isEmpty()) {
                                showNoFreeCarDialog()
                            } else if (flag) {
                                    WebPlayerGameActivity.start(
                                        this@SelectCarActivity,
                                        selectedCar,
                                        trackId,
                                        checkBean,
                                        false
                                    )
                                    // Closing this screen after the launch means going back from
                                    // the game skips the car list.
                                    finish()
                            } else {
                                Toaster.showShortToast("该车辆已被占用，请换一辆试试")
                            }
                        }
                    } else {
                        // A non-OK reply keeps the old list but shows the no-data layout over it.
                        binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                        binding.noDataLayout.messageText.visibility = View.VISIBLE
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh()
                    binding.noDataLayout.contentLayout.visibility = View.VISIBLE
                    binding.noDataLayout.messageText.visibility = View.VISIBLE
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    private fun showNoFreeCarDialog() {
        val tag = "NoFreeCarDialog"
        // Reuses a dialog already held under the tag, and the isAdded check stops repeated clicks
        // from showing it twice.
        var dialog = supportFragmentManager.findFragmentByTag(tag) as NoFreeCarDialog?
        dialog = if (dialog == null) NoFreeCarDialog.newInstance() else dialog
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, tag)
        }
    }

    private fun startCountdown() {
        // Cancels any running timer first so only one countdown can post the timeout event.
        cancelCountdown()
        binding.countdownText.visibility = View.VISIBLE
        // Times are in seconds: a select_overtime of 1000090 with the clock at 1000000 gives 90 s,
        // so 90000 ms. If the deadline has passed, the duration is zero or negative and
        // CountDownTimer finishes on start, posting the event and closing at once.
        val current = System.currentTimeMillis() / 1000
        val remainSec = checkBean!!.select_overtime - current
        val remainMillis = remainSec * 1000
        countDownTimer = object : CountDownTimer(remainMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left followed by a double quote mark, e.g. 89999 ms shows
                // 89".
                binding.countdownText.text = (millisUntilFinished / 1000).toString() + "\""
            }

            override fun onFinish() {
                // Sends the check type wrapped in BoxedInt to whichever subscriber handles the
                // timeout.
                EventBus.getDefault().post(BoxedInt(checkBean?.type))
                finish()
            }
        }
        countDownTimer!!.start()
    }

    private fun cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so onFinish cannot post the event or call finish after the screen is
        // gone.
        cancelCountdown()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestAvailableCars(false)
    }

    companion object {
        /**
         * The extra keys must match the ones initViews reads, "trackId" and "check".
         */
        fun start(context: Context, trackId: String?, check: CheckBean?) {
            val intent = Intent(context, SelectCarActivity::class.java)
            intent.putExtra("trackId", trackId)
            intent.putExtra("check", check)
            context.startActivity(intent)
        }
    }
}
