/*
 * Binds racetrack cards whose look and tap behaviour depend on the wip flag. Value 1 shows a
 * dimmed card without queue info, and tapping it only shows a notice. Any other value shows the
 * queue count, and tapping it opens YardActivity for the track's id. Both tap paths ask
 * LoginChecker first and send the user to login instead when not logged in. replaceTracks replaces
 * the contents and rebinds everything.
 */
package com.drabenix.rccar.adapter

import android.view.Gravity
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.activity.YardActivity
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.utils.ImageLoader
import com.drabenix.rccar.utils.Toaster
import login.LoginChecker

class TrackAdapter(layoutResId: Int, list: MutableList<TrackBean>?) :
    BaseQuickAdapter<TrackBean, BaseViewHolder>(layoutResId, list) {

    override fun convert(holder: BaseViewHolder, item: TrackBean) {
        // Each branch sets the background, queue visibility and click listener anew, since a
        // recycled view may carry the other branch's state.
        if (item.wip == 1) {
            holder.setBackgroundResource(R.id.rootView, R.drawable.rect_color_282828_10)
            holder.setVisible(R.id.tvQueueCount, false)
            holder.setVisible(R.id.tvQueueDesc, false)
            holder.itemView.setOnClickListener {
                if (LoginChecker.isLoggedIn()) {
                    Toaster.showShortToastWithGravity("场地建设中，敬请期待", Gravity.CENTER)
                } else {
                    LoginChecker.toLogin(context)
                }
            }
        } else {
            holder.setBackgroundResource(R.id.rootView, R.drawable.img_home_list)
            holder.setVisible(R.id.tvQueueCount, true)
            holder.setVisible(R.id.tvQueueDesc, true)
            // waitCount is turned into a string because setText with an Int would be taken as a
            // string resource id.
            holder.setText(R.id.tvQueueCount, item.waitCount.toString())
            holder.itemView.setOnClickListener {
                if (LoginChecker.isLoggedIn()) {
                    YardActivity.start(context, item._id)
                } else {
                    LoginChecker.toLogin(context)
                }
            }

        }

        val ivCover = holder.getView<ImageView>(R.id.ivIcon)
        ImageLoader.loadUrlRounded(context, item.coverimg, ivCover, 15)

        holder.setText(R.id.tvName, item.name)

        if (item.type == 0) {
            holder.setImageResource(R.id.ivTag, R.drawable.tag_home_yueye)
        }
        holder.setText(R.id.tvTime, item.running_time)
        holder.setText(R.id.tvDesc, item.subTitle)
        holder.setText(R.id.tvCarCount, "${context.resources.getString(R.string.text_home_car_count)}${item.car_count}辆")
        holder.setText(R.id.tvCarAvailable, "${context.resources.getString(R.string.text_home_available_car)}${item.car_available}辆")
    }

    /**
     * 更新赛道列表
     */
    fun replaceTracks(trackBeans: MutableList<TrackBean>) {
        // Clearing and refilling the adapter's own list keeps the same list instance, and
        // notifyDataSetChanged then rebinds every visible row.
        data.clear()
        //添加新数据
        data.addAll(trackBeans)
        this.notifyDataSetChanged()
    }
}
