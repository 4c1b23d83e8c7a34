/*
 * Binds the image URLs of one discovery post, sizing each tile by how many images the post has.
 * Taps are reported with the tile position and view to an OnPhotoClickListener, but only when the
 * user is logged in; otherwise the login screen opens.
 */
package com.drabenix.rccar.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.ImageLoader
import login.LoginChecker

/**
 * 描述: 发现图片列表
 */
class DiscoveryPhotoAdapter(layoutResId: Int, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, url: String) {
        val ivPhoto = holder.getView<ImageView>(R.id.ivPhoto)
        // Multi-image tiles get a 98dp height and keep their layout width, while a lone image
        // becomes a 190dp square.
        if (data.size > 1) {
            ivPhoto.layoutParams.height = BitmapUtil.dpToPx(context, 98f)
        } else {
            ivPhoto.layoutParams.height = BitmapUtil.dpToPx(context, 190f)
            ivPhoto.layoutParams.width = BitmapUtil.dpToPx(context, 190f)
        }
        ImageLoader.loadUrlSimple(context, url, holder.getView(R.id.ivPhoto))
        holder.getView<ImageView>(R.id.ivPhoto).setOnClickListener {
            onPhotoClick(holder, it)
        }
    }

    private fun onPhotoClick(
        holder: BaseViewHolder,
        it: View
    ) {
        if (!LoginChecker.isLoggedIn()) {
            LoginChecker.toLogin(context)
        } else {
            // adapterPosition is read at tap time, so the index matches the tile's current place
            // in this adapter's list.
            listener?.onPhotoClick(holder.adapterPosition, it as ImageView)
        }
    }

    interface OnPhotoClickListener {
        fun onPhotoClick(position: Int,  targetView: ImageView)
    }

    private var listener: OnPhotoClickListener? = null

    fun setOnItemClickListener(listener: OnPhotoClickListener) {
        this.listener = listener
    }

}
