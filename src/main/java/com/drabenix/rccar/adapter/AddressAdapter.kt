/*
 * Fills address rows with name, phone and the joined address parts, and marks the default address
 * with a checkbox that cannot be clicked while it is checked.
 */
package com.drabenix.rccar.adapter

import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drabenix.rccar.R
import com.drabenix.rccar.beans.AddressBean

class AddressAdapter(itemLayoutRes: Int, data: MutableList<AddressBean>?) :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(itemLayoutRes, data) {
    override fun convert(holder: BaseViewHolder, addressBean: AddressBean) {
        holder.setText(R.id.tvName, addressBean.name)
        holder.setText(R.id.tvPhoneNum, addressBean.mobile)
        holder.setText(R.id.tvAddress, addressBean.let {
            // Parts are concatenated with no separator, so province "A" and city "B" show as "AB".
            it.province + it.city + it.district + it.street + it.place
        })
        holder.getView<CheckBox>(R.id.cbDefaultAddress).isChecked = addressBean.default
        // Only non-default rows keep a clickable checkbox, so tapping cannot uncheck the default
        // one.
        holder.getView<CheckBox>(R.id.cbDefaultAddress).isClickable =
            !holder.getView<CheckBox>(R.id.cbDefaultAddress).isChecked

    }

    fun replaceAddresses(addresses: MutableList<AddressBean>) {
        this.data.clear()
        this.data.addAll(addresses!!)
        notifyDataSetChanged()
    }
}
