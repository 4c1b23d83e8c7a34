/*
 * Shows each car's cover, name, battery level and estimated drive time, plus driver details when a
 * user is attached. Tapping the watch label forwards the car to the listener set through
 * setOnItemClickListener. Every bind sets the driver views explicitly to gone or visible, because
 * recycled rows keep the visibility left by their previous car.
 */
package com.drabenix.rccar.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.CarBean
import com.drabenix.rccar.utils.ImageLoader

/**
 * description: 赛车适配器
 */
class CarInfoAdapter(layoutResId: Int, data: MutableList<CarBean>?) :
    BaseQuickAdapter<CarBean, BaseViewHolder>(layoutResId, data) {

    interface OnCarClickListener {
        fun onCarClick(car: CarBean)
    }

    private var listener: OnCarClickListener? = null

    override fun convert(
        holder: BaseViewHolder,
        bean: CarBean
    ) {
        ImageLoader.loadUrlRounded(context, bean.coverimg, holder.getView(R.id.ivIcon), 10)
        holder.setText(R.id.tvName, bean.name)
        holder.setText(
            R.id.tvRemainElectric,
            context.resources.getString(R.string.text_track_remain_electric) + bean.battery + "%"
        )
        holder.setText(
            R.id.tvCanDriveTime,
            context.resources.getString(R.string.text_track_can_drive_time) + bean.battery / bean.cost + "小时"
        )
        // With no user, every driver-related view, including the watch label, is removed, so that
        // row offers nothing to tap.
        if (bean.user == null) {
            hideDriverViews(holder)
        } else {
            showDriverInfo(holder, bean)
        }
        holder.getView<TextView>(R.id.tvWatch).setOnClickListener {
            onWatchClick(bean, it)
        }
    }

    /**
     * 隐藏司机相关视图
     */
    private fun hideDriverViews(holder: BaseViewHolder) {
        // setGone with true removes each view from the layout instead of leaving blank space.
        holder.setGone(R.id.deliver, true)
        holder.setGone(R.id.ivDriverPortrait, true)
        holder.setGone(R.id.tvDriverName, true)
        holder.setGone(R.id.tvDrivingTag, true)
        holder.setGone(R.id.tvWatch, true)
    }

    /**
     * 显示司机信息
     */
    private fun showDriverInfo(holder: BaseViewHolder, bean: CarBean) {
        // Restores every view that hideDriverViews removes, so a recycled row from a car without a
        // user shows the driver block again.
        holder.setVisible(R.id.deliver, true)
        holder.setVisible(R.id.ivDriverPortrait, true)
        holder.setVisible(R.id.tvDriverName, true)
        holder.setVisible(R.id.tvDrivingTag, true)
        holder.setVisible(R.id.tvWatch, true)

        ImageLoader.loadUrlWithPlaceholder(
            context,
            bean.user?.avatar,
            holder.getView(R.id.ivDriverPortrait),
            R.drawable.img_common_default
        )

        holder.setText(R.id.tvDriverName, bean.user?.nickname)
    }

    /**
     * 处理围观点击事件
     */
    private fun onWatchClick(bean: CarBean, it: View) {
        // Before a listener is registered the tap is silently ignored.
        listener?.onCarClick(bean)
    }

    fun setOnItemClickListener(listener: OnCarClickListener) {
        this.listener = listener
    }

}
