/*
 * Shows a track's description above a list of its comments. afterViewCreated reads the track from
 * the arguments, attaches a comment adapter with the description header, and then calls
 * loadComments. loadComments fetches the comments by track id and either fills the adapter or
 * reveals the no-data text inside the header.
 */
package app.discovery

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.binding.RecyclerBaseBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.YardActivity
import com.drabenix.rccar.adapter.CommentAdapter
import com.drabenix.rccar.beans.CommentBean
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.network.response.TrackCommentResp
import com.drabenix.rccar.utils.ApiParamUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class TrackIntroduceFragment : BaseFragment<RecyclerBaseBinding>() {

    // 当前赛道信息
    private var trackBean: TrackBean? = null

    // 展示评论数据的列表
    private var comments: MutableList<CommentBean>? = null

    // 评论数据的适配器
    private var commentAdapter: CommentAdapter? = null

    // 当没有评论数据时，提示文字的控件
    private var tvNoData: TextView? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_track_introduce
    }

    /**
     * Turns off the host's refresh while this page is shown; the host must be a YardActivity.
     */
    override fun onResume() {
        super.onResume()

        (activity as YardActivity).setRefreshEnabled(false)
    }

    override fun afterViewCreated() {
        // The argument must be present, because this non-null cast throws when the bean is
        // missing.
        trackBean = arguments?.getSerializable("trackBean") as TrackBean

        // 初始化评论列表
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // comments is still null at this point; data arrive later through replaceComments.
        commentAdapter = CommentAdapter(R.layout.item_comment, comments)
        binding.recyclerView.adapter = commentAdapter

        // 显示当前赛道描述
        val headView = layoutInflater.inflate(R.layout.item_track_introduce_head_view, null)
        val tvTrackIntroduce = headView.findViewById<TextView>(R.id.tvTrackIntroduce)
        tvTrackIntroduce.text = trackBean?.desc

        // Kept as a field so the comment response can toggle it after the header is attached.
        tvNoData = headView.findViewById(R.id.tvNoData)

        commentAdapter?.setHeaderView(headView)

        // 加载赛道评论
        loadComments()
    }

    private fun loadComments() {
        val params = ApiParamUtil.buildJsonObject(
            arrayOf("track_id"),
            arrayOf<String?>(trackBean?._id)
        )

        val body = RequestBody.create(JsonMedia.jsonMediaType, params.toString())

        ApiClient.getService().commentTrack(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: ResponseObserver<TrackCommentResp>(){
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: TrackCommentResp) {
                    super.onNext(response)
                    // 根据返回的评论数据是否为空来控制提示文字与评论列表的展示
                    if (response.isOk) {
                        // A failed response leaves both the hint and the list untouched. An empty
                        // list only shows the hint and does not clear what the adapter already
                        // holds.
                        if (response.comments.isEmpty()) {
                            tvNoData?.visibility = View.VISIBLE
                        } else {
                            tvNoData?.visibility = View.GONE
                            commentAdapter?.replaceComments(response.comments.toMutableList())
                        }
                    }
                }
            })
    }

    companion object {

        /**
         * Stores the bean under the key that afterViewCreated reads back.
         */
        fun newInstance(bean: TrackBean?): TrackIntroduceFragment {
            val fragment = TrackIntroduceFragment()
            val args = Bundle()
            args.putSerializable("trackBean", bean)
            fragment.arguments = args
            return fragment
        }
    }
}
