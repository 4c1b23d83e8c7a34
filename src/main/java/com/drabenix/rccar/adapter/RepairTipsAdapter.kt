/*
 * Renders repair tips as bordered text labels, highlighting those whose selected flag is set, and
 * reports taps to one listener as the row's adapter position. The adapter only reads selection, so
 * whoever handles the tap must change selected and refresh the list.
 */
package com.drabenix.rccar.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.RepairBean

class RepairTipsAdapter(layoutResId: Int, data: MutableList<RepairBean>) :
    BaseQuickAdapter<RepairBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: RepairBean) {
        val contentView = holder.getView<TextView>(R.id.tvContent)
        // Both branches set the background and the text color, because a recycled view would
        // otherwise keep the previous row's highlight.
        if (item.selected) {
            contentView.setBackgroundResource(R.drawable.frame_color_ffda00_10)
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_ffda00))
        } else {
            contentView.setBackgroundResource(R.drawable.rect_frame_color_808080_10)
            contentView.setTextColor(ContextCompat.getColor(context, R.color.color_66ffffff))
        }
        contentView.text = item.content

        contentView.setOnClickListener {
            // The position is read at tap time rather than bind time, so it follows later moves.
            // With no listener set, the tap is ignored.
            tipClickListener?.onTipClick(holder.adapterPosition)
        }
    }


    interface RepairTipClickListener {
        fun onTipClick(position: Int)
    }

    private var tipClickListener: RepairTipClickListener? = null

    fun setOnItemClickListener(listener: RepairTipClickListener) {
        tipClickListener = listener
    }


}
