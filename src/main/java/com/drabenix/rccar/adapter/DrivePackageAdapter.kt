/*
 * Lists drive packages as minutes plus energy and highlights the chosen one through the text
 * view's selected state. replacePackages swaps the list and redraws.
 */
package com.drabenix.rccar.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.DrivePackageBean

class DrivePackageAdapter(layoutResId: Int, datas: MutableList<DrivePackageBean>) :
    BaseQuickAdapter<DrivePackageBean, BaseViewHolder>(layoutResId, datas) {


    override fun convert(holder: BaseViewHolder, itemBean: DrivePackageBean) {
        holder.setText(
            R.id.tvPackage,
            (itemBean.time / 60).toString() + "分钟" + itemBean.energy + "电能"
        )
        // The selected flag drives the selected-state styling the layout defines for this text
        // view.
        holder.getView<TextView>(R.id.tvPackage).isSelected = itemBean.selected
    }

    fun replacePackages(drivePackage: MutableList<DrivePackageBean>) {
        this.data.clear()
        this.data.addAll(drivePackage)
        notifyDataSetChanged()
    }
}
