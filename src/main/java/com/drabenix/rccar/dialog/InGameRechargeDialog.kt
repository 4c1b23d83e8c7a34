/*
 * Shows a centered, non-cancellable in-game recharge picker that loads recharge products from the
 * server and lets the user choose one in a three-column grid. afterViewInflated builds the grid,
 * its spacing and the selection listener, wires the two buttons, and then calls loadProducts.
 * loadProducts posts the saved token as a JSON body, runs the request on the io scheduler and
 * hands successful results to the adapter on the main thread. A tap marks only that product as
 * selected and keeps it in selectedProduct. Confirm posts a RechargeSlot carrying that product on
 * the default EventBus and dismisses; confirming with nothing chosen only shows a toast.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseDialogFragment
import app.binding.PayOptionsBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.InGameRechargeAdapter
import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.network.response.RechargeResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.RechargeSlot
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

/**
 * 游戏中的充值弹窗
 */
class InGameRechargeDialog : BaseDialogFragment<PayOptionsBinding>() {


    /**
     * Created in afterViewInflated and null before that, which is why every later use checks it.
     */
    private var adapter: InGameRechargeAdapter? = null
    /**
     * Passed to the adapter when it is built; the selection loop writes its flags into these
     * elements.
     */
    private val products = ArrayList<RechargeBean>()
    /**
     * Stays null until an item is tapped, and onConfirmClicked will not proceed while it is null.
     */
    private var selectedProduct: RechargeBean? = null


    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_in_game_recharge
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun afterViewInflated() {
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(false)
        }
        if (dialog != null) {
            dialog!!.setCancelable(false)
        }
        // The grid has three columns, so six products fill two rows.
        binding.recyclerView.setLayoutManager(GridLayoutManager(context, 3))
        adapter = InGameRechargeAdapter(R.layout.item_in_game_recharge, products)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each cell gets 10 dp left and right, nothing above and 12 dp below; dpToPx turns
                // the dp values into pixels for the device.
                outRect.set(
                    BitmapUtil.dpToPx(context, 10f),
                    0,
                    BitmapUtil.dpToPx(context, 10f),
                    BitmapUtil.dpToPx(context, 12f)
                )
            }
        })
        if (adapter != null) {
            adapter!!.setOnItemClickListener(object : InGameRechargeAdapter.OnRechargeSelectListener {
                override fun onRechargeSelected(position: Int, item: RechargeBean) {
                    // Only the tapped index ends up true, so at most one product is flagged;
                    // tapping position 2 of 6 sets index 2 true and the other five false.
                    for (i in products.indices) {
                        products[i].isSelected = position == i
                    }
                    if (adapter != null) {
                        // A full refresh redraws the cell that was selected before as well as the
                        // new one.
                        adapter!!.notifyDataSetChanged()
                    }
                    // The tapped item is kept directly, so confirm sends it without searching the
                    // list again.
                    selectedProduct = item
                }
            })
        }
        binding.alipayLayout.setOnClickListener { view: View -> this.onConfirmClicked(view) }
        binding.closeButton.setOnClickListener { view: View -> this.onCancelClicked(view) }
        loadProducts()
    }

    /**
     * 是否全屏展示
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    private fun onConfirmClicked(view: View) {
        if (selectedProduct != null) {
            // The chosen product goes out wrapped in a RechargeSlot, and the dialog closes without
            // starting any payment itself.
            EventBus.getDefault().post(RechargeSlot(2, selectedProduct!!))
            dismiss()
        } else {
            // With nothing chosen, the dialog stays open and shows a prompt.
            Toaster.showShortToast("请选择充值项")
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun loadProducts() {
        // keys and values are parallel arrays, so the token is paired with "token" when the JSON
        // object is built.
        val keys = arrayOf("token")
        val values = arrayOf(UserPrefs.token)
        val params = ApiParamUtil.buildJsonObject(keys, values).toString()
        val requestBody =
            RequestBody.create(JsonMedia.jsonMediaType, params)
        // The request runs on the io scheduler and results are observed on the main thread, so
        // onNext can update the adapter directly.
        ApiClient.getService().getRecharges(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RechargeResp>() {
                override fun onSubscribe(d: Disposable) {
                    // The subscription is handed to the base class through addDisposable.
                    addDisposable(d)
                }

                override fun onNext(resp: RechargeResp) {
                    // The base observer handles the response first, before this override checks
                    // it.
                    super.onNext(resp)
                    // A response that is not ok leaves the current list unchanged, and nothing is
                    // shown to the user.
                    if (resp.isOk()) {
                        if (adapter != null) {
                            adapter!!.replaceProducts(resp.products.toMutableList())
                        }
                    }
                }
            })
    }

    /**
     * Writes DialogFragment's declared fields "mDismissed" (false) and "mShownByMe" (true) by reflection before
     * adding. If a lookup or write fails, the stack trace is printed and the add still happens.
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        try {
            val isRemovingField = DialogFragment::class.java.getDeclaredField("mDismissed")
            isRemovingField.setAccessible(true)
            isRemovingField.set(this, false)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        try {
            val dismissedField =
                DialogFragment::class.java.getDeclaredField("mShownByMe")
            dismissedField.setAccessible(true)
            dismissedField.set(this, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // Same sequence as the other dialogs: the add is committed even if the host has already
        // saved its state.
        val transaction: FragmentTransaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun newInstance(): InGameRechargeDialog {
            return InGameRechargeDialog()
        }
    }
}
