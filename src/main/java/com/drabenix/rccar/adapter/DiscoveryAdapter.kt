/*
 * Renders a mixed feed of timeline posts: type 1 uses the video layout and type 2 the photo
 * layout, and each has a like checkbox, author info, report button and content. Photo posts embed
 * a nested DiscoveryPhotoAdapter grid whose taps are relayed to the same
 * OnDiscoveryActionListener, together with the grid and the tapped view. Likes, reports and card
 * taps are checked against LoginChecker, and logged-out users are sent to login instead.
 */
package com.drabenix.rccar.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.TimelinesBean
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.TimeUtils
import login.LoginChecker

/**
 * 描述: 发现
 */
class DiscoveryAdapter(data: MutableList<TimelinesBean>) : BaseMultiItemQuickAdapter<TimelinesBean,
        BaseViewHolder>(null) {

    /**
     * Each bean's item type must be 1 or 2 to match one of these layouts.
     */
    init {
        addItemType(1, R.layout.item_discvory_video)//视频
        addItemType(2, R.layout.item_discovery_photo)//图片
    }



    override fun convert(holder: BaseViewHolder, bean: TimelinesBean) {
        val cbLike = holder.getView<CheckBox>(R.id.cbLike)
        // The old listener is detached before isChecked is set, so binding a recycled row cannot
        // fire a like change with the previous bean.
        cbLike.setOnCheckedChangeListener(null)
        cbLike.isChecked = bean.clicked == 1
        holder.setText(R.id.tvLikeCount, bean.like.toString())
        ImageLoader.loadUrlWithPlaceholder(context, bean.avatar, holder.getView(R.id.ivPortrait), R.drawable.img_common_default)
        holder.setText(R.id.tvName, bean.nickname)
        holder.setText(R.id.tvTime, TimeUtils.formatUtcTime(bean.createdAt))
        holder.setText(R.id.tvContent, bean.content)
        // Attached only after the checked state is restored, so only user taps reach
        // onLikeChanged.
        cbLike.setOnCheckedChangeListener { v, isChecked -> onLikeChecked(bean, holder, v, isChecked) }
        holder.getView<ImageView>(R.id.ivReport).setOnClickListener { v -> onReportClick(bean, v) }

        // Type 1 rows get the video cover and play area; every other type is handled as a photo
        // post.
        if (holder.itemViewType == 1) {
            ImageLoader.loadUrlSimple(context, bean.poster, holder.getView(R.id.ivCovering))
            holder.getView<ConstraintLayout>(R.id.layoutVideo).setOnClickListener { v -> onVideoClick(bean, v) }
        } else {
            val dvView = holder.getView<RecyclerView>(R.id.recyclerView)
            // More than one image uses a three-column grid and a single image one column, so 4
            // images give rows of 3 and 1.
            if (bean.imgs.size > 1) {
                dvView.layoutManager = GridLayoutManager(context, 3)
            } else {
                dvView.layoutManager = GridLayoutManager(context, 1)
            }
            // A new nested adapter is built on each bind from a copy of the image list.
            val photoAdapter = DiscoveryPhotoAdapter(R.layout.item_discovery_photo_list, bean.imgs.toMutableList())
            dvView.adapter = photoAdapter

            //图片预览
            photoAdapter.setOnItemClickListener(object : DiscoveryPhotoAdapter.OnPhotoClickListener{
                override fun onPhotoClick(position: Int, targetView: ImageView) {
                    // Passes a fresh copy of the URLs and the tapped index, so the preview can
                    // open at that image.
                    listener?.onImagePreview(bean.imgs.toMutableList(), position, dvView, targetView)
                }

            })
        }

        holder.itemView.setOnClickListener { v -> onCardClick(v) }
    }

    /**
     * Only logged-out users are affected; for a logged-in user this tap does nothing here.
     */
    private fun onCardClick(v: View) {
        if (!LoginChecker.isLoggedIn()) {
            LoginChecker.toLogin(context)
        }
    }

    private fun onVideoClick(bean: TimelinesBean, v: View) {
        listener?.onVideoPlay(bean.video)
    }

    private fun onReportClick(bean: TimelinesBean, v: View) {
        if (LoginChecker.isLoggedIn()) {
            listener?.onReport(bean._id)
        } else {
            LoginChecker.toLogin(context)
        }
    }

    private fun onLikeChecked(bean: TimelinesBean, holder: BaseViewHolder, v: CompoundButton?,
                              isChecked: Boolean) {
        if (LoginChecker.isLoggedIn()) {
            // The checkbox callback passes the checkbox itself as v, which the non-null assertion
            // relies on.
            listener?.onLikeChanged(isChecked, bean, holder, v!!)
        } else {
            LoginChecker.toLogin(context)
        }
    }

    interface OnDiscoveryActionListener {
        fun onLikeChanged(isChecked: Boolean, bean: TimelinesBean, holder: BaseViewHolder, v: CompoundButton)
        fun onVideoPlay(url: String)
        fun onReport(id: String)
        fun onImagePreview(
            thumbUrls: MutableList<String>,
            position: Int,
            parentView: RecyclerView,
            originalView: ImageView
        )
    }

    fun replaceTimelines(timelines: MutableList<TimelinesBean>) {
        this.data.clear()
        this.data.addAll(timelines)
        notifyDataSetChanged()
    }

    /**
     * Shared by every callback, including the nested photo grid's; while it is null all events are
     * dropped.
     */
    private var listener: OnDiscoveryActionListener ?= null

    fun setOnItemClickListener(listener: OnDiscoveryActionListener) {
        this.listener = listener
    }

}
