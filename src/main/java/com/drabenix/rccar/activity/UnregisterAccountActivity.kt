/*
 * Lets a signed-in user ask for their account to be deleted. Tapping the title opens a
 * RemindDialog created with "unregister". Because the activity registers with EventBus, an
 * UnregisterAccountEvent, handled on the main thread, sends the token to cancelAccount. When the
 * server accepts the request, the activity shows a toast, clears user and app preferences,
 * finishes every activity and starts LoginActivity in a cleared task.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import app.binding.TitleBarBinding2
import com.blankj.utilcode.util.ActivityUtils
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.RemindDialog
import com.drabenix.rccar.network.BaseResponse
import com.drabenix.rccar.utils.ActivityStack
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.AppPrefs
import com.drabenix.rccar.utils.UnregisterAccountEvent
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnregisterAccountActivity : BaseActivity<TitleBarBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_unregister_account
    }

    /**
     * Registration with EventBus must stay on, because onUnregisterAccount is the only place that
     * reacts to the dialog's confirmation.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding.includeTitle.titleText.setText("注销账号")
        binding.includeTitle.iconView.setOnClickListener {
            finish()
        }
        binding.tvTitle.setOnClickListener {
            showRemindDialog()
        }
    }

    private fun showRemindDialog() {
        // The lookup by tag reuses a dialog already in the fragment manager, and the isAdded check
        // below keeps repeated taps from showing it twice.
        var remindDialog = supportFragmentManager.findFragmentByTag("RemindDialog") as RemindDialog?
        if (remindDialog == null) {
            remindDialog = RemindDialog.newInstance("unregister")
        }
        if (!remindDialog.isAdded) {
            remindDialog.show(
                supportFragmentManager,
                "RemindDialog"
            )
        }
    }


    /**
     * Starts the screen with a plain intent; callers reach it through the companion's launcher
     * instance.
     */
    class Launcher {
        fun start(context: Context) {
            val starter = Intent(context, UnregisterAccountActivity::class.java)
            context.startActivity(starter)
        }
    }

    companion object {
        val launcher = Launcher()
    }

    /**
     * Runs on the main thread for every UnregisterAccountEvent posted while this screen is
     * registered, and each event sends a new request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnregisterAccount(event: UnregisterAccountEvent) {
        requestUnregister()
    }

    private fun requestUnregister() {
        // The body is a JSON object holding only the stored token.
        ApiClient.getService().cancelAccount(
            RequestBody.create(
                JsonMedia.jsonMediaType,
                ApiParamUtil.buildJsonObject(
                    arrayOf("token"), arrayOf(UserPrefs.token)
                ).toString()
            )
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onSubscribe(d: Disposable) {
                    // Handing the subscription to addDisposable ties it to the activity's other
                    // subscriptions, in place of the base observer's onSubscribe.
                    addDisposable(d)
                }

                override fun onNext(response: BaseResponse) {
                    super.onNext(response)
                    // A non-ok answer changes nothing here, so the preferences and the current
                    // screen stay as they were.
                    if (response.isOk) {
                        Toaster.showShortToast("该账号已申请注销，请等待系统处理")
                        // Preferences are cleared before the activities are torn down, so
                        // LoginActivity starts with no stored token.
                        UserPrefs.clear()
                        AppPrefs.clear()
                        ActivityUtils.finishAllActivities()
                        ActivityStack.startActivityClearTask(LoginActivity::class.java)
                    }
                }
            })
    }

}
