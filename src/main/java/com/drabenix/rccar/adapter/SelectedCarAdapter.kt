/*
 * Binds car rows showing a rounded cover image, name, per-minute cost, remaining battery and a
 * drive-time figure, and hands the row's car to a registered listener when its start button is
 * tapped. replaceCars swaps the whole list contents and triggers a full rebind.
 */
package com.drabenix.rccar.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.utils.ImageLoader

class SelectedCarAdapter(layoutResId: Int, list: MutableList<CarBean>?) :
    BaseQuickAdapter<CarBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: CarBean) {
        val ivIcon = holder.getView<ImageView>(R.id.ivIcon)
        ImageLoader.loadUrlRounded(context, item.coverimg, ivIcon, 10)
        holder.setText(R.id.tvName, item.name)
        holder.setText(R.id.tvPrice, "1分钟${item.cost}电能")
        holder.setText(R.id.tvRemainElectric, "${context.resources.getString(R.string.text_track_remain_electric)}${item.battery}%")
        // The drive-time figure is battery divided by cost, so battery 80 with cost 2 gives 40.
        holder.setText(R.id.tvCanDriveTime, "${context.resources.getString(R.string.text_track_can_drive_time)}${item.battery / item.cost}小时")

        holder.getView<TextView>(R.id.tvStart).setOnClickListener {
            // The car captured at bind time is passed rather than a position. With no listener
            // set, the tap does nothing.
            carClickListener?.onCarClick(item)
        }
    }

    /**
     * 更新车辆列表
     */
    fun replaceCars(availableCars: MutableList<CarBean>) {
        data.clear()
        //添加新数据
        data.addAll(availableCars)
        this.notifyDataSetChanged()
    }


    interface CarClickListener {
        fun onCarClick(carBean: CarBean)
    }

    private var carClickListener: CarClickListener? = null

    fun setOnItemClickListener(listener: CarClickListener) {
        carClickListener = listener
    }
}
