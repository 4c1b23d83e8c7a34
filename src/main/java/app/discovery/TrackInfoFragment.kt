/*
 * Shows one track's cars under a header of counts and runs the reserve-and-drive flow from the
 * action text. A poll started in onResume asks the server every 5 s for the user's check on this
 * track and relabels the action text from its status. Clicking the text either opens the billing
 * dialog or re-checks and navigates. A ReserveConfirmEvent preorders the track, then a 5-second
 * countdown polls every second until a status opens car selection or the appointment screen; on
 * leaving, the countdown and polling are cancelled.
 */
package app.discovery

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.RecyclerTextBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.AppointmentActivity
import com.drabenix.rccar.activity.SelectCarActivity
import com.drabenix.rccar.activity.WebPlayerWatchActivity
import com.drabenix.rccar.activity.YardActivity
import com.drabenix.rccar.adapter.CarInfoAdapter
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.beans.CheckBean
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.dialog.ChooseBillMethodDialog
import com.drabenix.rccar.network.response.CheckResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.ReserveConfirmEvent
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Timer
import java.util.TimerTask

class TrackInfoFragment : BaseFragment<RecyclerTextBinding>() {

    // 承载汽车信息的列表
    private var cars: MutableList<CarBean>? = null
    // 汽车列表的适配器
    private var carAdapter: CarInfoAdapter? = null
    // 赛道页面头部中记录汽车数量的控件
    private var tvCarCount: TextView? = null
    // 赛道页面头部中记录汽车可用数量的控件
    private var tvCarAvailable: TextView? = null
    // 赛道页面头部中记录排队数量的控件
    private var tvQueueCount: TextView? = null

    /**
     * Track read from the arguments; its _id keys every check and preorder request, and its counts
     * fill the header.
     */
    private var trackBean: TrackBean? = null

    // 选择支付方式弹框
    private var billDialog: ChooseBillMethodDialog? = null

    /**
     * Non-null only while the countdown after a preorder is running; cancelCountdown clears it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Check returned by the preorder call; the appointment screen receives it when the countdown
     * finishes.
     */
    private var checkBean: CheckBean? = null

    /**
     * Replaced together with pollTimerTask by startPolling, which cancels the previous pair first,
     * so this fragment keeps at most one poll going.
     */
    private var pollTimer: Timer? = null

    private var pollTimerTask: TimerTask? = null

    /**
     * -1 means the server reported no check; 1 and 2 are the statuses that relabel the action text
     * and pick the destination screen. Each successful check response updates it.
     */
    private var checkStatus = -1

    private fun bindHeaderViews(view: View) {
        tvCarCount = view.findViewById(R.id.tvCarCount)
        tvCarAvailable = view.findViewById(R.id.tvCarAvailable)
        tvQueueCount = view.findViewById(R.id.tvQueueCount)
    }

    /**
     * With no check, a track whose car list is empty gets a toast instead of the dialog; a null
     * car list still opens the dialog, because null == true is false. Any other status asks the
     * server again with navigation on rather than acting on the cached value.
     */
    private fun onActionClick(view: View) {
        if (checkStatus == -1) {
            val isEmpty = trackBean?.cars?.isEmpty() == true
            if (isEmpty) {
                Toaster.showShortToast("该赛道暂无车辆")
            } else {
                showBillMethodDialog()
            }
        } else {
            requestCheckStatus(true)
        }
    }

    /**
     * Posts the token and track id. With showNavigation false, as in the onResume poll, a reply
     * only relabels the action text. With true, status 1 or 2 also opens the matching screen and
     * stops the countdown and polling. A successful reply with no check resets the status to -1
     * and stops polling. A failed reply changes nothing here.
     */
    private fun requestCheckStatus(showNavigation: Boolean) {
        val params = ApiParamUtil.buildJsonObject(
            arrayOf("token", "track_id"),
            arrayOf<String?>(UserPrefs.token, trackBean?._id)
        )
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())
        ApiClient.getService().getCheckInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResponseObserver<CheckResp>(){
                override fun onSubscribe(d: Disposable) {
                    // Hands the subscription to the base fragment so it can dispose of the
                    // request.
                    addDisposable(d)
                }

                override fun onNext(response: CheckResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        val check = response.check
                        if (check != null) {
                            checkStatus = check.status

                            if (checkStatus == 1) {
                                if (showNavigation) {
                                    hideLoading()
                                    AppointmentActivity.start(requireContext(), check, trackBean)
                                    cancelCountdown()
                                    cancelPolling()
                                }

                                binding.emptyText.text = "查看预约"
                            } else if (checkStatus == 2) {
                                if (showNavigation) {
                                    hideLoading()
                                    SelectCarActivity.start(requireContext(), trackBean?._id, check)
                                    cancelCountdown()
                                    cancelPolling()
                                }

                                binding.emptyText.text = "开始选车"
                            }
                        } else {
                            cancelPolling()
                            checkStatus = -1
                            binding.emptyText.text = "我要驾驶"
                        }
                    }
                }
            })
    }

    /**
     * Preorders the track. Status 2 goes straight to car selection. Any other successful outcome,
     * including no check at all, starts the countdown. On failure the server message is toasted
     * and the loading indicator is hidden.
     */
    private fun requestCheckAndNavigate() {
        val params = ApiParamUtil.buildJsonObject(
            arrayOf("token", "track_id"),
            arrayOf<String?>(UserPrefs.token, trackBean?._id)
        )
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())
        ApiClient.getService().preorderTrack(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResponseObserver<CheckResp>(){
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: CheckResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        checkBean = response.check
                        response.check?.let {
                            if (it.status == 2) {
                                hideLoading()
                                cancelCountdown()
                                SelectCarActivity.start(requireContext(), trackBean?._id, checkBean)
                            }
                        }
                        // Runs unless the car choice was opened above, and its ticks poll with navigation enabled.
                        if (checkBean?.status != 2) startCountdown()
                    } else {
                        Toaster.showShortToast(response.msg)
                        hideLoading()
                    }
                }
            })
    }

    private fun refreshCountTexts() {
        tvCarCount?.text = trackBean?.car_count.toString()
        tvCarAvailable?.text = trackBean?.car_available.toString()
        tvQueueCount?.text = trackBean?.waitCount.toString()
    }

    // 展示支付方式选择框
    private fun showBillMethodDialog() {
        // Reuses a dialog already attached under this tag and shows it only if it is not added, so
        // repeated clicks do not stack dialogs. trackBean must be non-null whenever a new dialog
        // is built.
        billDialog = childFragmentManager.findFragmentByTag("ChooseBillMethodDialog") as ChooseBillMethodDialog?
        if (billDialog == null) {
            billDialog = ChooseBillMethodDialog.newInstance(trackBean!!)
        }
        if (!billDialog?.isAdded!!) {
            billDialog?.show(childFragmentManager, "ChooseBillMethodDialog")
        }
    }

    /**
     * 开启轮询
     */
    private fun startPolling(period: Long, showNavigation: Boolean) {
        // Cancels first so that restarting replaces the old timer instead of running two at once.
        cancelPolling()
        pollTimerTask = object: TimerTask() {
            override fun run() {
                requestCheckStatus(showNavigation)
            }
        }
        pollTimer = Timer()
        // A delay of 0 sends the first check at once, then one every period ms on the Timer's own
        // thread; observeOn delivers the replies on the main thread.
        pollTimer!!.schedule(pollTimerTask, 0, period)
    }

    // 开启倒计时
    fun startCountdown() {
        cancelCountdown()
        // 5000 ms with 1000 ms ticks: each tick restarts the navigating 1-second poll, so a check
        // goes out about every second until status 1 or 2 navigates and cancels this countdown.
        countDownTimer = object: CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                startPolling(1000, true)
            }

            // Reached only if no poll navigated within 5 s. It then opens the appointment screen
            // with the check from the preorder.
            override fun onFinish() {
                hideLoading()
                cancelPolling()

                AppointmentActivity.start(requireContext(), checkBean, trackBean)
            }
        }
        countDownTimer?.start()
    }

    // 取消倒计时
    fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // 取消轮询
    fun cancelPolling() {
        pollTimer?.cancel()
        pollTimer = null
        pollTimerTask?.cancel()
        pollTimerTask = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_track_info
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Stops both timers so that no further checks fire after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        cancelPolling()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreorder(event: ReserveConfirmEvent) {
        showLoading()
        requestCheckAndNavigate()
    }

    /**
     * The host must be a YardActivity, or the cast throws. This poll only relabels the action
     * text.
     */
    override fun onResume() {
        super.onResume()

        (activity as YardActivity).setRefreshEnabled(true)
        startPolling(5000, false)
    }

    override fun afterViewCreated() {
        // Reads back the Serializable that newInstance stored under the same key.
        trackBean = arguments?.get("trackBean") as TrackBean?

        cars = trackBean?.cars?.toMutableList()

        // 展示赛道汽车列表
        binding.itemList.layoutManager = LinearLayoutManager(activity)
        carAdapter = CarInfoAdapter(R.layout.item_car, cars)
        binding.itemList.adapter = carAdapter

        val headerView = layoutInflater.inflate(R.layout.item_track_info_head_view, null)

        bindHeaderViews(headerView)
        refreshCountTexts()
        carAdapter?.setHeaderView(headerView)
        val footView = layoutInflater.inflate(R.layout.layout_no_more, null, false)
        // Places the footer at the index equal to the current item count, i.e. after the header
        // and every car.
        carAdapter?.itemCount?.let { carAdapter?.setFooterView(footView, it, LinearLayout.VERTICAL) }
        binding.itemList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // The header sits at adapter position 0 and the cars at 1..size, so size + 1 is
                // the footer. With 3 cars, position 4 gets a 90 dp bottom offset and every other
                // row gets 12 dp.
                val bottomMargin = cars != null && position == cars!!.size + 1
                outRect.bottom = BitmapUtil.dpToPx(context, if (bottomMargin) 90f else 12f)
            }
        })
        carAdapter?.setOnItemClickListener(object : CarInfoAdapter.OnCarClickListener {
            override fun onCarClick(carBean: CarBean) {
                WebPlayerWatchActivity.start4(requireContext(), carBean)
            }
        })

        // The same text both shows the current status label and starts the flow.
        binding.emptyText.setOnClickListener { onActionClick(it) }
    }

    companion object {

        fun newInstance(bean: TrackBean?): TrackInfoFragment {
            val fragment = TrackInfoFragment()
            val args = Bundle()
            args.putSerializable("trackBean", bean)
            fragment.arguments = args
            return fragment
        }
    }
}
