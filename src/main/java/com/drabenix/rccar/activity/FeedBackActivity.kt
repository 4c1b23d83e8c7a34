/*
 * Lets a signed-in user send one feedback message per day. On start it asks the server how many
 * entries were already sent and locks the form if the count is above zero. While the user types,
 * the send state follows the text. A click on the commit control only opens a confirmation dialog,
 * and the request goes out when a FeedbackCommitEvent reaches the @Subscribe handler. Both network
 * calls pass their subscription to addDisposable and deliver results on the main thread, so the
 * callbacks touch the binding directly. A successful send leaves the form in the same locked state
 * the count check produces.
 */
package com.drabenix.rccar.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.binding.FeedBackBaseBinding
import app.network.ApiClient
import app.network.JsonMedia
import app.network.ResponseObserver
import com.drabenix.rccar.R
import com.drabenix.rccar.base.BaseActivity
import com.drabenix.rccar.dialog.CommitFeedbackDialog
import com.drabenix.rccar.network.BaseResponse
import com.drabenix.rccar.utils.ApiParamUtil
import com.drabenix.rccar.utils.FeedbackCommitEvent
import com.drabenix.rccar.utils.Toaster
import com.drabenix.rccar.utils.UserPrefs
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FeedBackActivity : BaseActivity<FeedBackBaseBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back
    }

    override fun initViews() {
        binding.setListener(CommitClickListener())
        binding.layoutTitle.subtitleText.text = "用户反馈"
        binding.layoutTitle.iconView.setOnClickListener { view -> onBackClick(view) }
        // Only afterTextChanged does work, so the counter and enabled state follow the final text
        // of each edit.
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Shows the typed length against 200, for example 37 characters gives "37/200";
                // this watcher only displays the limit and does not cut text.
                binding.tvInputCount.text = editable.length.toString() + "/200"
                // tvTitle is enabled only while the input is non-empty, but submitFeedBack still
                // checks for empty text on its own.
                binding.tvTitle.isEnabled = editable.isNotEmpty()
            }
        })
        // The request is asynchronous, so its answer can arrive after the user has typed and then
        // overrides the enabled states of tvTitle and etContent.
        loadTodayFeedBackStatus()
    }

    /**
     * Sends only the token. A response that is not ok leaves every view as it was.
     */
    private fun loadTodayFeedBackStatus() {
        val build = ApiParamUtil.buildJsonObject(arrayOf("token"), arrayOf(UserPrefs.token))
        val create = RequestBody.create(JsonMedia.jsonMediaType, build.toString())
        ApiClient.getService().countAdvice(create)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    addDisposable(disposable)
                }

                override fun onNext(response: BaseResponse) {
                    super.onNext(response)
                    if (response.isOk) {
                        // z stays false only when the count is above zero, and it then decides
                        // whether the input is editable: count 1 gives false, count 0 gives true.
                        var z = false
                        if (response.count > 0) {
                            binding.tvTitle.setEnabled(false)
                            binding.tvAlreadyCommit.setEnabled(false)
                            binding.tvAlreadyCommit.text = "您今天已经提交过建议了，请明天再来，或联系客服"
                        } else {
                            binding.tvAlreadyCommit.setEnabled(true)
                            binding.tvAlreadyCommit.text = "每人每天可以提一次建议"
                            z = true
                        }
                        binding.etContent.setEnabled(z)
                    }
                }
            })
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Bound to the layout in initViews; commit is the only action it exposes.
     */
    inner class CommitClickListener {
        /**
         * A click only shows the confirmation dialog. Sending happens later, when a
         * FeedbackCommitEvent reaches onCommitFeedBack.
         */
        fun commit() {
            showCommitDialog()
        }
    }

    /**
     * The text is read at send time rather than kept from the watcher. A blank input only shows a
     * centered toast, and no request is made.
     */
    private fun submitFeedBack() {
        val content: String = binding.etContent.text.toString()
        if (TextUtils.isEmpty(content)) {
            Toaster.showLongToastWithGravity("请输入您的建议", Gravity.CENTER)
            return
        }
        val build = ApiParamUtil.buildJsonObject(arrayOf("token", "content"), arrayOf(UserPrefs.token, content))
        val create = RequestBody.create(JsonMedia.jsonMediaType, build.toString())
        ApiClient.getService().sendAdvice(create)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<BaseResponse>() {
                override fun onSubscribe(disposable: Disposable) {
                    super.onSubscribe(disposable)
                    addDisposable(disposable)
                }

                override fun onNext(response: BaseResponse) {
                    super.onNext(response)
                    // On success the input is cleared and disabled, and the notice text matches
                    // the one loadTodayFeedBackStatus shows for a count above zero.
                    if (response.isOk) {
                        Toaster.showShortToastWithGravity("建议已提交，感谢您的建议～", Gravity.CENTER)
                        binding.tvTitle.setEnabled(false)
                        binding.tvAlreadyCommit.setEnabled(false)
                        binding.tvAlreadyCommit.text = "您今天已经提交过建议了，请明天再来，或联系客服"
                        // Clearing the text fires the watcher, which sets the counter to "0/200"
                        // and disables tvTitle a second time.
                        binding.etContent.setText("")
                        binding.etContent.setEnabled(false)
                        return
                    } else if (response.code == -13047) {
                        Toaster.showShortToast(response.msg)
                        return
                    } else {
                        return
                    }
                }
            })
    }

    /**
     * Runs on the main thread, so submitFeedBack can touch views; every FeedbackCommitEvent
     * received here starts a new send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommitFeedBack(event: FeedbackCommitEvent) {
        submitFeedBack()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun showCommitDialog() {
        // Looks for an existing dialog by tag and shows one only if it is not already added, so
        // fast repeated clicks do not stack copies.
        var commitFeedbackDialog = supportFragmentManager.findFragmentByTag("CommitFeedBackDialog") as CommitFeedbackDialog?
        if (commitFeedbackDialog == null) {
            commitFeedbackDialog = CommitFeedbackDialog.newInstance()
        }
        if (!commitFeedbackDialog!!.isAdded) {
            commitFeedbackDialog.show(supportFragmentManager, "CommitFeedBackDialog")
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedBackActivity::class.java))
        }
    }
}
