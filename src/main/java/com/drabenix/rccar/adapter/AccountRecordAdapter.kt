/*
 * Binds account records to list rows, showing either the credit or the energy amount with a colour
 * that depends on the sign. replaceBills resets the list for a fresh load, and appendBills adds to
 * the end; both redraw every row.
 */
package com.drabenix.rccar.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.AccountRecordBean
import com.drabenix.rccar.utils.TimeUtils

/**
 * description:账户记录适配器
 */
class AccountRecordAdapter(layoutResId: Int, data: MutableList<AccountRecordBean>) :
    BaseQuickAdapter<AccountRecordBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, bean: AccountRecordBean) {
        // Yellow only when both amounts are non-negative, so energy 5 with credit -1 gets the red
        // colour.
        val color =
            if (bean.energy >= 0 && bean.credit >= 0) R.color.color_ffda00 else R.color.color_ff7575
        holder.setTextColor(R.id.tvCost, ContextCompat.getColor(context, color))
        var desc: String
        // Credit takes priority. Energy is shown only when credit is exactly 0, so credit 0 and
        // energy -20 shows "-20" with the energy label.
        if (bean.credit != 0) {
            holder.setText(R.id.tvCost, bean.credit.toString())
            desc = "积分"
        } else {
            holder.setText(R.id.tvCost, bean.energy.toString())
            desc = "电能"
        }
        holder.setText(R.id.tvCostDesc, desc)
        holder.setText(R.id.tvContent, bean.title)
        holder.setText(R.id.tvTime, TimeUtils.formatUtcTime(bean.createdAt))
    }

    fun replaceBills(bills: MutableList<AccountRecordBean>) {
        this.data.clear()
        this.data.addAll(bills)
        notifyDataSetChanged()
    }

    fun appendBills(bills: MutableList<AccountRecordBean>) {
        this.data.addAll(bills)
        notifyDataSetChanged()
    }


}
