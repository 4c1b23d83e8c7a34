/*
 * Shows in-game recharge options with energy and price and draws the selected option with a
 * different background. Taps are reported with the row position to an OnRechargeSelectListener.
 * The adapter never changes isSelected itself, so the highlight moves only when the beans are
 * updated and the rows are redrawn.
 */
package com.drabenix.rccar.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.RechargeBean

class InGameRechargeAdapter(layoutResId: Int, data: MutableList<RechargeBean>) :
    BaseQuickAdapter<RechargeBean, BaseViewHolder>(layoutResId, data) {

    interface OnRechargeSelectListener {
        fun onRechargeSelected(position: Int, recharge: RechargeBean)
    }

    private var listener: OnRechargeSelectListener? = null

    override fun convert(holder: BaseViewHolder, recharge: RechargeBean) {
        // The background depends only on isSelected, so a change in selection shows only after
        // this row is bound again.
        holder.setBackgroundResource(
            R.id.rootView,
            if (recharge.isSelected) R.drawable.img_drive_modal_cz_option2 else R.drawable.img_drive_modal_cz_option1
        )
        holder.setText(R.id.tvElectric, recharge.energy.toString())
        holder.setText(R.id.tvPrice, "¥${recharge.fee}")
        holder.itemView.setOnClickListener {
            onProductClick(holder, recharge, it)
        }
    }

    /**
     * 点击充值项
     */
    private fun onProductClick(holder: BaseViewHolder, recharge: RechargeBean, v: View?) {
        // adapterPosition is read when the tap happens, so it follows moved rows; it is -1 if the
        // row is being removed.
        listener?.onRechargeSelected(holder.adapterPosition, recharge)
    }

    fun replaceProducts(products: MutableList<RechargeBean>) {
        this.data.clear()
        this.data.addAll(products)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnRechargeSelectListener) {
        this.listener = listener
    }

}
