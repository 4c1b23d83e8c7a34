/*
 * Binds comments to rows with avatar, nickname, content and formatted creation time.
 * replaceComments swaps the whole list and redraws every row, so it suits a full reload rather
 * than paging.
 */
package com.drabenix.rccar.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.CommentBean
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.TimeUtils

class CommentAdapter(layoutResId: Int, data: MutableList<CommentBean>?)
    : BaseQuickAdapter<CommentBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(holder: BaseViewHolder, bean: CommentBean) {
        ImageLoader.loadUrlWithPlaceholder(context, bean.avatar, holder.getView(R.id.ivPortrait), R.drawable.img_common_default)
        holder.setText(R.id.tvName, bean.nickname)
        holder.setText(R.id.tvContent, bean.content)
        holder.setText(R.id.tvTime, TimeUtils.formatUtcTime(bean.createdAt))
    }

    /**
     * Clears before adding, so passing an empty list leaves the adapter empty.
     */
    fun replaceComments(commentBeans: MutableList<CommentBean>) {
        this.data.clear()
        this.data.addAll(commentBeans)
        notifyDataSetChanged()
    }


}
