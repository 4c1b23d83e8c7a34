/*
 * Runs the home tab. Each onResume reloads the banner header and the track list, and the sign-in
 * dialogs are chosen from local prefs and server replies. onRefresh starts loadBanners at once and
 * requestTracks 100 ms later, and both end with finishRefresh whether they succeed or fail.
 * afterViewCreated creates the adapter and the header banner that the responses fill; before that,
 * the ?. calls skip the update. Sign dialogs are looked up by tag in parentFragmentManager, so a
 * dialog already added is not shown twice. Each request's disposable goes to addDisposable, and
 * onDestroyView clears them.
 */
package app.discovery

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.RefreshListBinding3
import login.LoginChecker
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.YardActivity
import com.drabenix.rccar.adapter.TrackAdapter
import com.drabenix.rccar.beans.BonusBean
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.dialog.SevenDayDialog
import com.drabenix.rccar.dialog.SignSuccessDialog
import com.drabenix.rccar.network.response.BannerResp
import com.drabenix.rccar.network.response.SignCheckResp
import com.drabenix.rccar.network.response.SignResp
import com.drabenix.rccar.network.response.TrackResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.NewUserGiftConfirmEvent
import com.drabenix.rccar.utils.Loto
import com.drabenix.rccar.utils.RoundCornerUtil
import com.drabenix.rccar.utils.SignInEvent
import com.drabenix.rccar.utils.UpdateChecker
import com.drabenix.rccar.utils.UserPrefs
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import cn.bingoogolapple.bgabanner.transformer.DefaultPageTransformer

/**
 * Home tab with a banner header over the track list, refresh through OnRefreshListener, and the sign-in dialogs.
 * isEventBusEnabled returns true, so onDialogManager and onSign get their posts on the main
 * thread.
 */
class HomeFragment : BaseFragment<RefreshListBinding3>(), OnRefreshListener {

    /**
     * Banner inside the list header. afterViewCreated takes it from the inflated header view, and
     * setupBanner fills it.
     */
    private var banner: BGABanner? = null
    /**
     * Created in afterViewCreated with the tracks list as it stands then; requestTracks later
     * replaces its items.
     */
    private var adapter: TrackAdapter? = null
    /**
     * Last non-empty track list from the server, which the quick-start button picks from. It stays
     * null until the first good response.
     */
    private var tracks: MutableList<TrackBean>? = null
    /**
     * Guards the one-time setup of the adapter and page transformer in setupBanner.
     */
    private var bannerInitPending = true

    private fun initRefresh() {
        // Passes this fragment as the refresh listener, then calls onRefresh directly. Every onResume
        // therefore reloads banners and tracks without waiting for a pull.
        binding.refreshLayout.setOnRefreshListener(this)
        onRefresh(binding.refreshLayout)
    }

    private fun loadBanners() {
        ApiClient.getService().getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BannerResp>() {
                override fun onNext(response: BannerResp) {
                    super.onNext(response)
                    // A non-ok response keeps the banners already shown. finishRefresh() runs in both onNext
                    // and onError, so every request ends with the same call on the refresh layout.
                    if (response.isOk()) {
                        setupBanner(response.banners)
                    }
                    binding.refreshLayout.finishRefresh()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.finishRefresh()
                }

                // Registering the disposable lets onDestroyView clear this request along with the
                // others.
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Runs on SignInEvent. It sends the stored token to checkSign and, on an ok reply, shows the
     * success dialog with the returned bonus; on a non-ok reply or an error, no dialog appears.
     */
    private fun loadSignBonus() {
        // Keys and values are passed as parallel arrays; here there is a single token pair.
        val params = ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().checkSign(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<SignCheckResp>() {
                override fun onNext(response: SignCheckResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        showSignSuccessDialog(response.bonus)
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    /**
     * Shows the seven-day dialog at most once per calendar day, and only when the server reports
     * that today is not yet checked (checked != 1).
     */
    private fun checkDailySign() {
        val params = ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().getSignInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<SignResp>() {
                override fun onNext(response: SignResp) {
                    super.onNext(response)
                    if (response.isOk() && response.checked != 1) {
                        // The key comes from the device clock in the default time zone, formatted
                        // yyyy-MM-dd; a repeat call on the same day yields the same string and
                        // skips the dialog.
                        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
                        val lastShowDay = AppPrefs.showSignDay
                        if (today != lastShowDay) {
                            // Saved before the dialog is shown, so a dismissed dialog still counts
                            // for today, including when NewUserGiftConfirmEvent triggers this
                            // again.
                            AppPrefs.showSignDay = today
                            showSevenDayDialog(response)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }
            })
    }

    private fun requestTracks() {
        ApiClient.getService().getTracks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<TrackResp>() {
                override fun onNext(response: TrackResp) {
                    super.onNext(response)
                    // An empty or non-ok reply leaves both tracks and the adapter untouched, so a
                    // failed refresh keeps the previous list on screen.
                    if (response.isOk() && response.tracks.isNotEmpty()) {
                        // Two separate copies: this one feeds quick start, the other goes to the
                        // adapter, so changes the adapter makes to its list do not reach tracks.
                        tracks = response.tracks.toMutableList()
                        adapter?.replaceTracks(response.tracks.toMutableList())
                    }
                    binding.refreshLayout.finishRefresh()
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

    private fun showSevenDayDialog(resp: SignResp) {
        val fm = parentFragmentManager
        // A dialog already registered under this tag is reused. It keeps the resp it was created
        // with, and the new resp is dropped.
        var dialog = fm.findFragmentByTag("SevenDaySignDialog") as SevenDayDialog?
        if (dialog == null) {
            dialog = SevenDayDialog.newInstance(resp)
        }
        // isAdded stops a second show while the same dialog is already attached.
        if (!dialog.isAdded) {
            dialog.show(fm, "SevenDaySignDialog")
        }
    }

    /**
     * Same tag lookup as showSevenDayDialog. bonusBean may be null, as on first login.
     */
    private fun showSignSuccessDialog(bonusBean: BonusBean?) {
        val fm = parentFragmentManager
        var dialog = fm.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog?
        if (dialog == null) {
            dialog = SignSuccessDialog.newInstance(bonusBean)
        }
        if (!dialog.isAdded) {
            dialog.show(fm, "SignSuccessDialog")
        }
    }

    private fun setupBanner(banners: List<BannerResp.BannerBean>) {
        // An empty list returns early and leaves the previous banner images in place.
        if (banners.isEmpty()) return

        // The adapter and transformer are set once per banner view. Later refreshes only push new
        // data through setData.
        if (bannerInitPending) {
            banner?.setAdapter(BGABanner.Adapter<ImageView, BannerResp.BannerBean> { _, itemView, bean, _ ->
                RoundCornerUtil.setRoundCorner(itemView, 20f)
                // bean is nullable in this callback, so a null bean passes a null cover URL to
                // Glide.
                Glide.with(requireContext()).load(bean?.coverimg).centerCrop().into(itemView)
            })
            banner?.setPageTransformer(DefaultPageTransformer())
            bannerInitPending = false
        }
        banner?.setData(banners, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogManager(event: NewUserGiftConfirmEvent) {
        // Runs after the new-user gift is confirmed; the per-day key in checkDailySign still keeps
        // the dialog to once a day.
        checkDailySign()
    }

    override fun onResume() {
        super.onResume()
        initRefresh()
        // Re-evaluated on each resume, so the quick-start button follows a login made on another
        // screen.
        binding.tvQuickStart.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.GONE
        UpdateChecker.fetchAppInfo(requireContext(), true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSign(event: SignInEvent) {
        loadSignBonus()
    }

    override fun afterViewCreated() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter = TrackAdapter(R.layout.item_track, tracks)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The position is compared with getItemCount() - 1. With a count of 6, only
                // position 5 gets 100 dp and positions 0 to 4 get 10 dp. A null adapter counts as
                // not last.
                val isLast = adapter?.let { parent.getChildAdapterPosition(view) == it.getItemCount() - 1 } ?: false
                outRect.bottom = BitmapUtil.dpToPx(activity, (if (isLast) 100 else 10).toFloat())
            }
        })

        binding.tvQuickStart.setOnClickListener {
            if (LoginChecker.isLoggedIn()) {
                // With no tracks loaded, the click does nothing.
                tracks?.let {
                    val available = ArrayList<TrackBean>()
                    for (track in it) {
                        // Tracks with wip == 1 are left out of the draw.
                        if (track.wip != 1) {
                            available.add(track)
                        }
                    }
                    // return@let leaves only the lambda, so a list where every track is wip also
                    // ends the click quietly.
                    if (available.isEmpty()) return@let
                    // The index is drawn below available.size; with 3 available tracks it is 0, 1
                    // or 2, and that track's _id opens YardActivity.
                    val randomIndex = Loto.randomBelow(available.size)
                    YardActivity.start(requireContext(), available[randomIndex]._id)
                }
            } else {
                // Logged-out users are sent to login instead of a random track.
                LoginChecker.toLogin(requireContext())
            }
        }

        val headerView = layoutInflater.inflate(R.layout.item_home_head_view, null)
        banner = headerView.findViewById(R.id.banner)
        adapter?.setHeaderView(headerView)

        // Reset because the header just inflated holds a new banner view that has no adapter yet.
        bannerInitPending = true
        // First login takes priority: the success dialog is shown without a bonus and the flag is
        // cleared, so this branch runs once. Otherwise a logged-in user gets the daily sign check.
        if (UserPrefs.firstLogin == 1) {
            showSignSuccessDialog(null)
            UserPrefs.firstLogin = 0
        } else if (LoginChecker.isLoggedIn()) {
            this.checkDailySign()
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // clear, not BaseFragment's dispose at onDestroy: a recreated view subscribes again.
        createDisposables()?.clear()
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadBanners()
        // Tracks are requested 100 ms after the banners through the RecyclerView's postDelayed;
        // each request calls finishRefresh on its own.
        binding.recyclerView.postDelayed({ this.requestTracks() }, 100)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
