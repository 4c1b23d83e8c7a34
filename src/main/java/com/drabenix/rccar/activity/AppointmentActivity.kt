/*
 * Shows a booked appointment from two serializable extras passed in by start, and handles cancel
 * and phone-binding events delivered on the main thread. initViews fills the labels from checkBean
 * and trackBean, and shows phoneText or priceText depending on whether UserPrefs.mobile is set.
 * Back navigation stays blocked until a mobile number is stored; until then it opens the phone
 * binding dialog. A PhoneVerification event of type 1 posts the phone and code, and a
 * CancelOrderEvent posts the check's _id. Both requests run on the io scheduler and deliver their
 * results on the main thread.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.binding.AppointmentBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.beans.CheckBean
import com.drabenix.rccar.beans.TrackBean
import com.drabenix.rccar.dialog.BindingSuccessDialog
import com.drabenix.rccar.dialog.CancelAppointDialog
import com.drabenix.rccar.dialog.MobileBindingDialog
import com.drabenix.rccar.network.response.CancelOrderResp
import com.drabenix.rccar.network.response.MobileBindingResp
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.CancelOrderEvent
import com.drabenix.rccar.utils.PhoneVerification
import com.drabenix.rccar.utils.TimeUtils
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppointmentActivity : BaseActivity<AppointmentBinding>() {

    /**
     * Holds the binding dialog last found or created by showPhoneBindingDialog so bindMobile can
     * dismiss it after success; if the dialog was never opened it stays null and that dismiss does
     * nothing.
     */
    private var phoneBindingDialog: MobileBindingDialog? = null

    /**
     * Both beans are read from the launching intent in initViews and may be null; checkBean._id
     * becomes the check_id sent when cancelling.
     */
    private var checkBean: CheckBean? = null
    private var trackBean: TrackBean? = null

    companion object {
        /**
         * Either bean may be null, and the keys "check" and "trackBean" must match the reads in
         * initViews.
         */
        fun start(context: Context, check: CheckBean?,trackBean:TrackBean?) {
            val starter = Intent(context, AppointmentActivity::class.java)
            starter.putExtra("check",check)
            starter.putExtra("trackBean",trackBean)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_appointment
    }

    override fun isImmersive(): Boolean {
        return true
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        binding.setListener(ClickHandler())
        binding.titleLayout.titleText.text = "预约成功"
        binding.titleLayout.iconView.setOnClickListener {
            onBackPressed()
        }

        // The casts target nullable types, so a missing extra gives null rather than an exception,
        // while an extra of another type would still throw ClassCastException.
        checkBean = intent?.getSerializableExtra("check") as CheckBean?
        trackBean = intent?.getSerializableExtra("trackBean") as TrackBean?

        binding.timeText.text = checkBean?.ticket
        binding.cancelText.text = trackBean?.name
        binding.nameText.text = TimeUtils.formatUtcTime(checkBean?.createdAt)
        // Set only with a trackBean. The fee is punish_minutes times order_cost: 5 minutes at 2
        // per minute reads 10.
        trackBean?.let {
            binding.statusText.text = "预约成功后如果超时未选择车辆驾驶，将会扣除${it.punish_minutes*it.order_cost}电能管理费"
        }

        // TextUtils.isEmpty is true for both null and "", so a user with no stored mobile sees
        // priceText, and phoneText is made INVISIBLE, which keeps its layout space.
        if (!TextUtils.isEmpty(UserPrefs.mobile)) {
            binding.phoneText.visibility = View.VISIBLE
            binding.priceText.visibility = View.GONE
        } else {
            binding.phoneText.visibility = View.INVISIBLE
            binding.priceText.visibility = View.VISIBLE
        }

    }

    /**
     * The title bar icon and ClickHandler.goBack both route here, so no exit path leaves the
     * screen until a mobile number is stored.
     */
    override fun onBackPressed() {
        if (!TextUtils.isEmpty(UserPrefs.mobile)) {
            super.onBackPressed()
        } else {
            showPhoneBindingDialog()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrder(event: CancelOrderEvent) {
        cancelOrder()
    }

    /**
     * Builds the JSON body from parallel key and value arrays, so each key pairs with the value at
     * the same index, here the token and the check's _id.
     */
    private fun cancelOrder() {
        val json = ApiParamUtil.buildJsonObject(arrayOf("token", "check_id"), arrayOf(UserPrefs.token, checkBean?._id))
        val body = RequestBody.create(JsonMedia.jsonMediaType, json.toString())

        ApiClient.getService().cancelTrackOrder(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<CancelOrderResp>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: CancelOrderResp) {
                    super.onNext(response)
                    // Only an ok response stores the returned energy and closes the screen; any
                    // other response leaves the screen open.
                    if (response.isOk) {
                        UserPrefs.energy = response.user_energy
                        finish()
                    }
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMobileBinding(event: PhoneVerification) {
        // Type 0 closes the screen without binding, type 1 submits the phone and code, and any
        // other type is ignored.
        if (event.type == 0) {
            finish()
        } else if (event.type == 1) {
            bindMobile(event.phone, event.verifyCode)
        }
    }

    private fun bindMobile(mobile: String, code: String?) {
        val json = ApiParamUtil.buildJsonObject(arrayOf("token", "mobile", "code"), arrayOf(UserPrefs.token, mobile, code))
        val body = RequestBody.create(JsonMedia.jsonMediaType, json.toString())

        ApiClient.getService().bindMobile(body).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<MobileBindingResp>() {

                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: MobileBindingResp) {
                    super.onNext(response)
                    if (response.isOk) {
                        UserPrefs.mobile = mobile
                        // Stores the sum of the two returned credits, so 20 user credit plus 5
                        // bonus stores 25, and the success dialog shown next is built from that
                        // value.
                        UserPrefs.credit = response.user_credit + response.bonus_credit
                        phoneBindingDialog?.dismiss()
                        showBindingSuccessDialog()
                    }
                }
            })
    }

    private fun showBindingSuccessDialog() {
        // Looking the dialog up by tag reuses one that is already in the fragment manager, and the
        // isAdded check stops a second copy from showing after repeated taps.
        var fragment = supportFragmentManager.findFragmentByTag("BindingSuccessDialog") as BindingSuccessDialog?
        if (fragment == null) {
            fragment = BindingSuccessDialog.newInstance(UserPrefs.credit, "mobile")
        }
        if (!fragment.isAdded) {
            fragment.showDialog(supportFragmentManager, "BindingSuccessDialog")
        }
    }

    private fun showCancelAppointDialog() {
        var fragment = supportFragmentManager.findFragmentByTag("CancelAppointDialog") as CancelAppointDialog?
        if (fragment == null) {
            fragment = CancelAppointDialog.getInstance()
        }
        if (!fragment.isAdded) {
            fragment.show(supportFragmentManager, "CancelAppointDialog")
        }
    }

    /**
     * Uses the same find-or-create pattern by tag, but keeps the result in phoneBindingDialog so a
     * later successful bindMobile can dismiss it.
     */
    private fun showPhoneBindingDialog() {
        phoneBindingDialog =
            supportFragmentManager.findFragmentByTag("PhoneBindingDialog") as MobileBindingDialog?
        if (phoneBindingDialog == null) {
            phoneBindingDialog = MobileBindingDialog.newInstance()
        }
        if (!phoneBindingDialog!!.isAdded) {
            phoneBindingDialog!!.show(supportFragmentManager, "PhoneBindingDialog")
        }
    }

    /**
     * The layout reaches these methods through binding.setListener, and each one delegates to the
     * activity, so layout clicks pass the same checks as the activity's own handlers.
     */
    inner class ClickHandler {
        fun goBack() {
            onBackPressed()
        }

        fun cancelAppoint() {
            showCancelAppointDialog()
        }

        fun bindPhone() {
            showPhoneBindingDialog()
        }

    }
}
