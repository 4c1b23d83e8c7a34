/*
 * Runs the recharge flow as a chain of callbacks that share tradeInfo and queryCount. Loading
 * fills a three-column grid of products, and a product click opens the pay method dialog. The
 * dialog's choice arrives as a RechargeSlotAlt event and places an order. For pay type 2, the
 * order's result goes to PayManager, whose outcome starts order queries until the trade settles or
 * the retry count runs out. Every request sends the stored token, runs on the IO scheduler and
 * reports on the main thread.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.TitleRecyclerBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.adapter.RechargeAdapter
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.RechargeBean
import com.drabenix.rccar.dialog.PayMethodDialog
import com.drabenix.rccar.dialog.PaySuccessDialog
import com.drabenix.rccar.network.response.PurchaseOrderResp
import com.drabenix.rccar.network.response.RechargeResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.PayManager
import com.drabenix.rccar.utils.RechargeSlotAlt
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 充值：选择充值项 → 选择支付方式 → 下单并支付 → 查询订单结果
 */
class RechargeActivity : BaseActivity<TitleRecyclerBinding>(), PayManager.PayResultListener {

    private var adapter: RechargeAdapter? = null
    /**
     * Set from each accepted order and read by queryOrder, so a query refers to the latest order
     * the server accepted.
     */
    private var tradeInfo: PurchaseOrderResp.TradeInfo? = null
    /**
     * Counts follow-up queries for the current trade, and is reset to 0 whenever a new order is
     * accepted.
     */
    private var queryCount = 0

    override fun getLayoutId(): Int = R.layout.activity_recharge

    /**
     * Opts this screen into the event bus that onPayMethodChosen depends on.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        binding.titleLayout.subtitleText.text = "充值"
        binding.titleLayout.iconView.setOnClickListener { finish() }
        adapter = RechargeAdapter(R.layout.item_recharge, ArrayList())
        adapter?.setOnItemClickListener(object : RechargeAdapter.OnRechargeClickListener {
            override fun onRechargeClick(recharge: RechargeBean) {
                showPayMethodDialog(recharge)
            }
        })
        // Shows three products per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = adapter
        loadProducts()
    }

    private fun loadProducts() {
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf<Any?>(UserPrefs.token)).toString()
        )
        ApiClient.getService().getRecharges(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RechargeResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: RechargeResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        // The product list is copied into a mutable list before the adapter takes
                        // it.
                        adapter?.replaceProducts(response.products.toMutableList())
                    }
                }
            })
    }

    private fun showPayMethodDialog(recharge: RechargeBean) {
        // Looking up by tag reuses a dialog that is already shown, so a quick double tap does not
        // stack a second one. The isAdded check keeps show from running on a fragment that is
        // already added.
        var dialog = supportFragmentManager.findFragmentByTag("PayMethodDialog") as PayMethodDialog?
        if (dialog == null) {
            dialog = PayMethodDialog.newInstance(recharge)
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "PayMethodDialog")
        }
    }

    /**
     * Posted by PayMethodDialog: amount is the pay type (2 Alipay, 1 WeChat).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayMethodChosen(event: RechargeSlotAlt) {
        placeOrder(event.amount, event.rechargeBean)
    }

    private fun placeOrder(payType: Int, recharge: RechargeBean?) {
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(
                arrayOf("product_id", "trade_type", "token"),
                arrayOf<Any?>(recharge?._id, "APP", UserPrefs.token)
            ).toString()
        )
        ApiClient.getService().placeOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        tradeInfo = response.trade
                        queryCount = 0
                        // Only Alipay goes through PayManager.
                        if (payType == 2) {
                            // The listener is set before pay starts, so the result of this payment
                            // reaches onPayResult.
                            PayManager.getInstance().setPayResultListener(this@RechargeActivity)
                            PayManager.getInstance().pay(this@RechargeActivity, response.result)
                        }
                    }
                }
            })
    }

    /**
     * Called on PayManager's worker thread.
     */
    override fun onPayResult(result: Int) {
        // 9000 starts the order query, 6001 shows a cancel toast, and any other code shows a
        // failure toast. Each branch moves to the main thread, because the toasts and the request
        // chain begin there.
        when (result) {
            9000 -> runOnUiThread { queryOrder() }
            6001 -> runOnUiThread { Toaster.showShortToast("支付取消") }
            else -> runOnUiThread { Toaster.showShortToast("支付失败") }
        }
    }

    private fun queryOrder() {
        val body = RequestBody.create(
            JsonMedia.jsonMediaType,
            ApiParamUtil.buildJsonObject(
                arrayOf("trade_id", "trade_no", "token"),
                arrayOf<Any?>(tradeInfo?._id, tradeInfo?.trade_no, UserPrefs.token)
            ).toString()
        )
        ApiClient.getService().getPurchaseInfo(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<PurchaseOrderResp>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: PurchaseOrderResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        // Status 3 is paid and 2 is failed; any other status is asked again, at
                        // most five times.
                        when (response.trade?.status) {
                            3 -> {
                                showPaySuccessDialog()
                                UserPrefs.requestUserInfo(null)
                            }
                            2 -> Toaster.showShortToast("充值失败")
                            else -> if (++queryCount < 5) queryOrder()
                        }
                    }
                }
            })
    }

    private fun showPaySuccessDialog() {
        // Uses the same tag lookup and isAdded guard as the pay method dialog, so repeated success
        // answers show only one dialog.
        var dialog = supportFragmentManager.findFragmentByTag("PaySuccessDialog") as PaySuccessDialog?
        if (dialog == null) {
            dialog = PaySuccessDialog.newInstance()
        }
        if (!dialog.isAdded) {
            dialog.show(supportFragmentManager, "PaySuccessDialog")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }
}
