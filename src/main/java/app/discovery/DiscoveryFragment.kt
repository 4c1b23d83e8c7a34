/*
 * Shows a pull-to-refresh list of timeline posts and sends like, unlike and report actions from
 * it. After the view is created, the list is bound to an adapter over a backing list, a footer is
 * attached, item actions are routed to handlers, and a first load starts. Each load posts the
 * stored token as a JSON body, tags every post by whether it has a video, and hands the result to
 * the adapter. Like and unlike requests carry the token and post id, and their observers either
 * write the returned count into the row or set the toggle back on error.
 */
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
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.base.BaseFragment
import app.binding.RefreshListBaseBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import login.LoginChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class DiscoveryFragment : BaseFragment<RefreshListBaseBinding>(), OnRefreshListener {

    override fun getLayoutId(): Int = R.layout.fragment_discovery

    /**
     * Nullable until afterViewCreated builds it, so any call through the safe operator before then
     * does nothing.
     */
    private var adapter: DiscoveryAdapter? = null
    /**
     * Backing list handed to the adapter at creation; later loads go through replaceTimelines
     * instead of this field.
     */
    private val timelines = ArrayList<TimelinesBean>()

    override fun afterViewCreated() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = DiscoveryAdapter(timelines)
        binding.recyclerView.adapter = adapter
        val noMoreView = layoutInflater.inflate(R.layout.layout_no_more, null, false)
        // The footer's position is the adapter's item count taken right after construction.
        adapter?.setFooterView(noMoreView, adapter!!.itemCount, LinearLayout.VERTICAL)
        adapter?.setOnItemClickListener(object : DiscoveryAdapter.OnDiscoveryActionListener {
            override fun onVideoPlay(url: String) {
                // Playback needs a login; otherwise the user is sent to the login flow and nothing
                // plays.
                if (LoginChecker.isLoggedIn()) {
                    VideoPlayActivity.launcher.start(requireContext(), url)
                } else LoginChecker.toLogin(context)
            }

            override fun onReport(id: String) {
                // The post id is not passed on, so the dialog opens the same way for every post.
                showReportDialog()
            }

            override fun onImagePreview(
                imgs: MutableList<String>,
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
                // Like and unlike share this same body of token and post id; only the endpoint
                // differs.
                val params = ApiParamUtil.buildJsonObject(
                    arrayOf("token", "timeline_id"),
                    arrayOf(UserPrefs.token, item._id)
                )
                val requestBody = RequestBody.create(
                    JsonMedia.jsonMediaType,
                    params.toString()
                )
                // The toggle has already changed when this runs, so the request follows the new
                // checked state and the observers undo it on failure.
                if (checked) requestLike(requestBody, holder, buttonView) else requestUnlike(
                    requestBody,
                    holder,
                    buttonView
                )
            }
        })
        binding.refreshLayout.setOnRefreshListener(this)
        // Starts the first load right away instead of waiting for a pull gesture.
        onRefresh(binding.refreshLayout)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadTimelines()
    }

    private fun showImages(
        imgs: List<String?>,
        position: Int,
        recyclerView: RecyclerView,
        imageView: ImageView
    ) {
        // The viewer opens from the tapped view at the given index, is destroyed on dismiss and
        // hides its page indicator; the callback keeps the source view in step as the user pages.
        XPopup.Builder(requireContext())
            .isDestroyOnDismiss(true)
            .asImageViewer(
                imageView,
                position,
                imgs,
                false,
                true,
                -1,
                -1,
                SizeUtils.dp2px(10f),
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
            .isShowIndicator(false)
            .show()
    }

    private fun updateImageViewerSource(
        recyclerView: RecyclerView,
        popupView: ImageViewerPopupView,
        i: Int
    ) {
        // Maps the viewer's page index to the child with the same index in the image list, so page
        // 2 uses the third child.
        popupView.updateSrcView(recyclerView.getChildAt(i) as ImageView)
    }

    /**
     * Each refresh reloads the whole list, sending only the token and no paging value.
     */
    private fun loadTimelines() {
        val params = ApiParamUtil.buildJsonObject(
            arrayOf("token"),
            arrayOf(UserPrefs.token)
        )
        val requestBody = RequestBody.create(
            JsonMedia.jsonMediaType,
            params.toString()
        )
        // The request runs on the IO scheduler and results return on the main thread, where the
        // binding and adapter are touched.
        ApiClient.getService().getTimelines(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<TimelinesResp>() {
                override fun onSubscribe(d: Disposable) {
                    // Only this load hands its subscription to addDisposable; the like and unlike
                    // calls do not.
                    addDisposable(d)
                }

                override fun onNext(value: TimelinesResp) {
                    super.onNext(value)
                    // The spinner stops on every response before the status is checked.
                    binding.refreshLayout.finishRefresh()
                    // A response that is not ok leaves the current list as it is.
                    if (value.isOk) {
                        // posts without a video are shown as image posts
                        if (!value.timelines.isEmpty()) for (timelinesBean in value.timelines) {
                            if (TextUtils.isEmpty(timelinesBean.video)) {
                                // Example: a post whose video is null or empty gets type 2, and
                                // one with a video URL gets type 1.
                                timelinesBean.type = 2
                            } else {
                                timelinesBean.type = 1
                            }
                        }
                        // toMutableList makes a new list, so the adapter does not keep the
                        // response's own list.
                        adapter?.replaceTimelines(value.timelines.toMutableList())
                    }
                }

                override fun onError(th: Throwable) {
                    super.onError(th)
                    // Stops the spinner on failure as well, so the header does not stay in the
                    // refreshing state.
                    binding.refreshLayout.finishRefresh()
                }
            })
    }

    private fun requestLike(
        requestBody: RequestBody,
        holder: BaseViewHolder,
        buttonView: CompoundButton
    ) {
        ApiClient.getService().likeTimeline(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LikeSubscriber(holder, buttonView))
    }

    private fun requestUnlike(
        requestBody: RequestBody,
        holder: BaseViewHolder,
        buttonView: CompoundButton
    ) {
        ApiClient.getService().unlikeTimeline(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnlikeSubscriber(holder, buttonView))
    }

    private fun showReportDialog() {
        // Reuses a dialog already registered under this tag; a new one is made only when none is
        // found.
        var dialog = parentFragmentManager.findFragmentByTag("ReportDialogFragment") as ReportDialog?
        if (dialog == null) dialog = ReportDialog.newInstance()
        // The isAdded check stops a repeated tap from showing the same dialog twice.
        if (!dialog.isAdded) dialog.show(parentFragmentManager, "ReportDialogFragment")
    }

    companion object {
        fun create(): DiscoveryFragment {
            return DiscoveryFragment()
        }
    }

    /**
     * Tied to one row's holder and toggle for a single like request.
     */
    class LikeSubscriber(private val holder: BaseViewHolder, private val buttonView: CompoundButton) :
        ResponseObserver<TimelineResp>() {
        override fun onNext(value: TimelineResp) {
            super.onNext(value)
            if (value.isOk) {
                // Shows the server's count rather than a local increment; a returned like of 6
                // displays the text 6.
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
     * Same as LikeSubscriber except that an error sets the toggle back to checked.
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

    /**
     * Glide-based loader for the image viewer, given R.mipmap.icon as the image to show while
     * loading.
     */
    class DiscoveryImageConfig : SmartGlideImageLoader(R.mipmap.icon)
}
