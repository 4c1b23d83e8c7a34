/*
 * Lists recharge products with energy and a price in yuan, and hands the tapped product to an
 * OnRechargeClickListener. Unlike InGameRechargeAdapter, it keeps no selection state and reports
 * no position.
 */
package com.drabenix.rccar.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.RechargeBean

/**
 * description: 充值列表适配器
 */
class RechargeAdapter(layoutResId: Int, list: MutableList<RechargeBean>?) :
    BaseQuickAdapter<RechargeBean, BaseViewHolder>(layoutResId, list) {

    interface OnRechargeClickListener {
        fun onRechargeClick(recharge: RechargeBean)
    }

    private var listener: OnRechargeClickListener? = null

    override fun convert(holder: BaseViewHolder, recharge: RechargeBean) {
        holder.setText(R.id.tvElectricEnergy, recharge.energy.toString())
        holder.setText(R.id.tvPrice, "${recharge.fee}元")
        // A new click listener is set on every bind, capturing the bean currently shown in this
        // row.
        holder.itemView.setOnClickListener { onProductClick(recharge, it) }
    }

    /**
     * 点击充值项
     */
    private fun onProductClick(recharge: RechargeBean, v: View?) {
        // Until setOnItemClickListener is called, taps are ignored.
        listener?.onRechargeClick(recharge)
    }

    /**
     * Clears, then refills the backing list and redraws every row.
     */
    fun replaceProducts(products: MutableList<RechargeBean>) {
        this.data.clear()
        this.data.addAll(products)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnRechargeClickListener) {
        this.listener = listener
    }


}
