package app.discovery

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.binding.FragmentHomeBinding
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
import com.drabenix.rccar.utils.DialogManagerEvent
import com.drabenix.rccar.utils.Loto
import com.drabenix.rccar.utils.RoundCornerUtil
import com.drabenix.rccar.utils.SignEvent
import com.drabenix.rccar.utils.UpdateChecker
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import n7.f_2
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import q7.g_2
import r1.o

/**
 * Home tab with a banner header over the track list, refresh through g_2, and the sign-in dialogs.
 * isEventBusEnabled returns true, so onDialogManager and onSign get their posts on the main
 * thread.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), g_2 {

    private var banner: BGABanner? = null
    private var adapter: TrackAdapter? = null
    private var tracks: List<TrackBean>? = null
    /**
     * Stays true until the adapter and page transformer are set on the current banner view.
     * afterViewCreated sets it back to true because each new view inflates a fresh BGABanner.
     */
    private var bannerInitPending = true

    private fun initRefresh() {
        // Passes this fragment as the g_2 listener, then calls u directly. Every onResume
        // therefore reloads banners and tracks without waiting for a pull.
        binding.refreshLayout.K(this)
        u(binding.refreshLayout)
    }

    private fun loadBanners() {
        ApiClient.getService().getBanners()
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<BannerResp>() {
                override fun onNext(response: BannerResp) {
                    super.onNext(response)
                    // A non-ok response keeps the banners already shown. v() runs in both onNext
                    // and onError, so every request ends with the same call on the refresh layout.
                    if (response.isOk()) {
                        setupBanner(response.getBanners())
                    }
                    binding.refreshLayout.v()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.v()
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    private fun loadSignBonus() {
        val params = ApiParamUtil.buildParams(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().signCheck(body)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<SignCheckResp>() {
                override fun onNext(response: SignCheckResp) {
                    super.onNext(response)
                    if (response.isOk()) {
                        showSignSuccessDialog(response.getBonus())
                    }
                }
            })
    }

    private fun checkDailySign() {
        val params = ApiParamUtil.buildParams(arrayOf("token"), arrayOf(UserPrefs.token))
        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().signInfo(body)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<SignResp>() {
                override fun onNext(response: SignResp) {
                    super.onNext(response)
                    // The dialog needs both checked != 1 and no showing yet today. The day key is
                    // yyyy-MM-dd formatted in Locale.CHINA and compared as a string with the
                    // stored day. The day is stored before the dialog opens, so later calls on the
                    // same day show nothing.
                    if (response.isOk() && response.getChecked() != 1) {
                        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date())
                        val lastShowDay = AppPrefs.getShowSignDay()
                        if (today != lastShowDay) {
                            AppPrefs.setShowSignDay(today)
                            showSevenDayDialog(response)
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    private fun requestTracks() {
        ApiClient.getService().getTracks()
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<TrackResp>() {
                override fun onNext(response: TrackResp) {
                    super.onNext(response)
                    // A failed or empty response leaves both the field and the adapter on the
                    // previous list, so quick start still picks from the last tracks loaded.
                    if (response.isOk() && response.getTracks().isNotEmpty()) {
                        tracks = response.getTracks()
                        adapter?.replaceTracks(response.getTracks())
                    }
                    binding.refreshLayout.v()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.refreshLayout.v()
                }

                override fun onSubscribe(d: Disposable) {}
            })
    }

    private fun showSevenDayDialog(resp: SignResp) {
        val fm = parentFragmentManager
        // Looking up by tag reuses a dialog the fragment manager already holds, and the isAdded
        // check keeps it from being shown twice. A reused instance keeps the response it was first
        // created with.
        var dialog = fm.findFragmentByTag("SevenDaySignDialog") as SevenDayDialog?
        if (dialog == null) {
            dialog = SevenDayDialog.factory.newInstance(resp)
        }
        if (!dialog.isAdded) {
            dialog.E(fm, "SevenDaySignDialog")
        }
    }

    private fun showSignSuccessDialog(bonusBean: BonusBean?) {
        val fm = parentFragmentManager
        var dialog = fm.findFragmentByTag("SignSuccessDialog") as SignSuccessDialog?
        if (dialog == null) {
            dialog = SignSuccessDialog.newInstance(bonusBean)
        }
        if (!dialog.isAdded) {
            dialog.E(fm, "SignSuccessDialog")
        }
    }

    private fun setupBanner(banners: List<BannerResp.BannerBean>) {
        // An empty list leaves the banner exactly as it was.
        if (banners.isEmpty()) return

        // The adapter and transformer are set once per banner view. Later refreshes only push new
        // data through y.
        if (bannerInitPending) {
            banner?.setAdapter(BGABanner.Adapter<ImageView, BannerResp.BannerBean> { _, itemView, bean, _ ->
                RoundCornerUtil.setRoundCorner(itemView, 20f)
                Glide.with(requireContext()).load(bean?.coverimg).m().into(itemView)
            })
            banner?.setPageTransformer(o())
            bannerInitPending = false
        }
        banner?.y(banners, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogManager(event: DialogManagerEvent) {
        checkDailySign()
    }

    override fun onResume() {
        super.onResume()
        initRefresh()
        binding.tvQuickStart.visibility = if (LoginChecker.isLoggedIn()) View.VISIBLE else View.GONE
        UpdateChecker.check(requireContext(), true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSign(event: SignEvent) {
        loadSignBonus()
    }

    override fun afterViewCreated() {
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        // Passes the stored tracks, so a recreated view shows the last loaded list before the new
        // request returns.
        adapter = TrackAdapter(R.layout.item_track, tracks)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The item at the last adapter position gets a 100 dp bottom offset and every
                // other item gets 10 dp. With no adapter, isLast is false.
                val isLast = adapter?.let { parent.getChildAdapterPosition(view) == it.getItemCount() - 1 } ?: false
                outRect.bottom = BitmapUtil.dpToPx(activity, (if (isLast) 100 else 10).toFloat())
            }
        })

        binding.tvQuickStart.setOnClickListener {
            if (LoginChecker.isLoggedIn()) {
                // Quick start does nothing until tracks has been loaded at least once. Only tracks
                // whose wip is not 1 are candidates.
                tracks?.let {
                    val available = ArrayList<TrackBean>()
                    for (track in it) {
                        if (track.wip != 1) {
                            available.add(track)
                        }
                    }
                    val randomIndex = Loto.randomBelow(available.size)
                    YardActivity.launcher.start(requireContext(), available[randomIndex]._id)
                }
            } else {
                LoginChecker.toLogin(requireContext())
            }
        }

        val headerView = layoutInflater.inflate(R.layout.item_home_head_view, null)
        banner = headerView.findViewById(R.id.banner)
        adapter?.setHeaderView(headerView)

        bannerInitPending = true
        // firstLogin == 1 shows the success dialog once with no bonus and then clears the flag. On
        // that path the daily sign check is skipped for this view creation.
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

    override fun u(refreshLayout: f_2) {
        loadBanners()
        // Tracks are requested 100 ms after the banner request, posted through the recycler view.
        binding.recyclerView.postDelayed({ this.requestTracks() }, 100)
    }

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
