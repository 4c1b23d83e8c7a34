/*
 * Shows each drive record's start time, formatted duration, car name and track name. replaceDrives
 * handles a fresh load and appendDrives adds a further page.
 */
package com.drabenix.rccar.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.GameRecordBean
import com.drabenix.rccar.utils.TimeUtils

/**
 * description: 游戏记录适配器
 */
class GameRecordAdapter(layoutResId: Int, list: MutableList<GameRecordBean>?) :
    BaseQuickAdapter<GameRecordBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, recordBean: GameRecordBean) {
        // start is scaled by 1000L before formatting, which also makes the product a Long, so
        // large values cannot overflow Int.
        holder.setText(R.id.tvTime, TimeUtils.formatDateTime(recordBean.start * 1000L))
        holder.setText(
            R.id.tvTag,
            "驾驶时长：${TimeUtils.formatShortDuration(recordBean.duration)}"
        )
        holder.setText(R.id.tvTitle, recordBean.car.name)
        // track may be null, in which case the safe call passes null as the text.
        holder.setText(R.id.tvTrackName, recordBean.track?.name)
    }

    fun replaceDrives(drives: MutableList<GameRecordBean>) {
        this.data.clear()
        this.data.addAll(drives!!)
        notifyDataSetChanged()
    }

    fun appendDrives(drives: MutableList<GameRecordBean>) {
        this.data.addAll(drives!!)
        notifyDataSetChanged()
    }
}
