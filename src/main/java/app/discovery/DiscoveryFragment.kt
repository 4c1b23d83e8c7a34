package app.discovery

import android.graphics.Color
import android.text.TextUtils
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.VideoPlayActivity
import com.drabenix.rccar.adapter.DiscoveryAdapter
import com.drabenix.rccar.beans.TimelinesBean
import com.drabenix.rccar.dialog.ReportDialog
import com.drabenix.rccar.network.response.TimelineResp
import com.drabenix.rccar.network.response.TimelinesResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.UserPrefs
import com.lxj.xpopup.core.ImageViewerPopupView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.base.BaseFragment
import app.binding.RefreshListBaseBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import login.LoginChecker
import io.reactivex.disposables.Disposable
import okhttp3.RequestBody

class DiscoveryFragment : BaseFragment<RefreshListBaseBinding>(), OnRefreshListener {

    override val layoutId: Int
        get() = R.layout.fragment_discovery

    private var adapter: DiscoveryAdapter? = null
    private val timelines = ArrayList<TimelinesBean>()

    override fun afterViewCreated() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DiscoveryAdapter(timelines)
        binding.recyclerView.adapter = adapter
        val noMoreView = layoutInflater.inflate(R.layout.layout_no_more, null, false)
        // The footer goes after whatever items the adapter holds at this point, before any
        // timelines are loaded.
        adapter?.setFooterView(noMoreView, adapter!!.itemCount, LinearLayout.VERTICAL)
        adapter?.setOnItemClickListener(object : DiscoveryAdapter.OnDiscoveryActionListener {
            override fun onVideoPlay(url: String) {
                // Playing a video needs a logged-in user; otherwise the login screen opens
                // instead.
                if (LoginChecker.isLoggedIn()) {
                    VideoPlayActivity.start(requireContext(), url)
                } else LoginChecker.toLogin(context)
            }

            override fun onReport(id: String) {
                showReportDialog()
            }

            override fun onImagePreview(
                imgs: List<String?>,
                position: Int,
                recyclerView: RecyclerView,
                imageView: ImageView
            ) {
                showImages(imgs, position, recyclerView, imageView)
            }

            override fun onLikeChanged(
                checked: Boolean,
                item: TimelinesBean,
                holder: BaseViewHolder,
                buttonView: CompoundButton
            ) {
                // Keys and values pair by index, so both arrays must keep the same order and
                // length.
                val params = ApiParamUtil.buildJsonObject(
                    arrayOf("token", "timeline_id"),
                    arrayOf(UserPrefs.token, item._id)
                )
                val requestBody = RequestBody.create(
                    JsonMedia.JSON,
                    params.toString()
                )
                // The same body serves both calls; the new checked state alone picks like or
                // unlike.
                if (checked) requestLike(requestBody, holder, buttonView) else requestUnlike(
                    requestBody,
                    holder,
                    buttonView
                )
            }
        })
        binding.refreshLayout.setOnRefreshListener(this)
        // Loads once on creation, because the listener only fires on a user pull.
        onRefresh(binding.refreshLayout)
    }

    /**
     * Every refresh reloads the whole list and replaces it rather than appending a page.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadTimelines()
    }

    private fun showImages(
        imgs: List<String?>,
        position: Int,
        recyclerView: RecyclerView,
        imageView: ImageView
    ) {
        d7.f_2.a_2(requireContext())
            .b(true)
            .a(
                imageView,
                position,
                imgs,
                false,
                true,
                -1,
                -1,
                com.blankj.utilcode.util.i_2.a(10f),
                true,
                Color.rgb(32, 36, 46),
                { popupView: ImageViewerPopupView, i: Int ->
                    updateImageViewerSource(
                        recyclerView,
                        popupView,
                        i
                    )
                },
                DiscoveryImageConfig(),
                null
            )
            .O(false)
            .F()
    }

    private fun updateImageViewerSource(
        recyclerView: RecyclerView,
        popupView: ImageViewerPopupView,
        i: Int
    ) {
        // The index is a child position in the RecyclerView; a null or non-ImageView child there
        // makes the cast throw.
        popupView.b0(recyclerView.getChildAt(i) as ImageView)
    }

    private fun loadTimelines() {
        val params = ApiParamUtil.buildJsonObject(
            arrayOf("token"),
            arrayOf(UserPrefs.token)
        )
        val requestBody = RequestBody.create(
            JsonMedia.JSON,
            params.toString()
        )
        ApiClient.service.getTimelines(requestBody)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(object : ResponseObserver<TimelinesResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(value: TimelinesResp) {
                    super.onNext(value)
                    binding.refreshLayout.v()
                    // A response that is not ok leaves types unset and keeps the list already
                    // shown.
                    if (value.isOk) {
                        // posts without a video are shown as image posts
                        if (!value.timelines.isEmpty()) for (timelinesBean in value.timelines) {
                            // TextUtils.isEmpty treats a null video like an empty one, so both
                            // become type 2 and any other value becomes type 1.
                            if (TextUtils.isEmpty(timelinesBean.video)) {
                                timelinesBean.type = 2
                            } else {
                                timelinesBean.type = 1
                            }
                        }
                        adapter?.replaceTimelines(value.timelines)
                    }
                }

                override fun onError(th: Throwable) {
                    super.onError(th)
                    // Called on failure as well as in onNext, so both outcomes end the same way.
                    binding.refreshLayout.v()
                }
            })
    }

    private fun requestLike(
        requestBody: RequestBody,
        holder: BaseViewHolder,
        buttonView: CompoundButton
    ) {
        ApiClient.service.likeTimeline(requestBody)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(LikeSubscriber(holder, buttonView))
    }

    private fun requestUnlike(
        requestBody: RequestBody,
        holder: BaseViewHolder,
        buttonView: CompoundButton
    ) {
        ApiClient.service.unlikeTimeline(requestBody)
            .q(vb.a_2.b())
            .k(nb.a_2.a())
            .a(UnlikeSubscriber(holder, buttonView))
    }

    private fun showReportDialog() {
        var dialog = parentFragmentManager.i0("ReportDialogFragment") as ReportDialog?
        if (dialog == null) dialog = ReportDialog.create()
        // Shown only if not already added, so repeated taps never stack a second report dialog
        // under the same tag.
        if (!dialog.isAdded) dialog.E(parentFragmentManager, "ReportDialogFragment")
    }

    companion object {
        fun create(): DiscoveryFragment {
            return DiscoveryFragment()
        }
    }

    /**
     * Updates the like count from the server's timeline rather than adjusting the shown number
     * locally.
     */
    class LikeSubscriber(private val holder: BaseViewHolder, private val buttonView: CompoundButton) :
        ResponseObserver<TimelineResp>() {
        override fun onNext(value: TimelineResp) {
            super.onNext(value)
            // On a response that is not ok, the count stays as it was and the toggle is not
            // reverted.
            if (value.isOk) {
                holder.setText(
                    R.id.tvLikeCount,
                    value.timeline.like.toString()
                )
            }
        }

        // revert the toggle when the like request fails
        override fun onError(th: Throwable) {
            super.onError(th)
            buttonView.isChecked = false
        }
    }

    /**
     * Mirrors LikeSubscriber, but a failure restores the checked state.
     */
    class UnlikeSubscriber(private val holder: BaseViewHolder, private val buttonView: CompoundButton) :
        ResponseObserver<TimelineResp>() {
        override fun onNext(value: TimelineResp) {
            super.onNext(value)
            if (value.isOk) {
                holder.setText(
                    R.id.tvLikeCount,
                    value.timeline.like.toString()
                )
            }
        }

        // revert the toggle when the unlike request fails
        override fun onError(th: Throwable) {
            super.onError(th)
            buttonView.isChecked = true
        }
    }

    class DiscoveryImageConfig : i7.f_2(R.mipmap.icon)
}
