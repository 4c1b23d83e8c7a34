/*
 * Supplies a common lifecycle for app activities. onCreate optionally registers with EventBus,
 * inflates getLayoutId through DataBinding or plain setContentView, pushes the activity onto
 * ActivityStack and then calls initViews. onDestroy undoes these steps while disposing held Rx
 * subscriptions. Subclasses add subscriptions through addDisposable, toggle a single tagged
 * LoadingDialog, and can use a click debounce, a status bar height lookup and an immersive mode
 * helper.
 */
package com.drabenix.rccar.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.greenrobot.eventbus.EventBus
import com.drabenix.rccar.dialog.LoadingDialog
import com.drabenix.rccar.utils.ActivityStack
import com.drabenix.rccar.utils.AppLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    private var disposables: CompositeDisposable? = null
    /**
     * Assigned only when getLayoutId is nonzero and useDataBinding returns true. Reading binding
     * otherwise throws, because the lateinit field is still unset.
     */
    private lateinit var mBinding: T

    private var mLastClickTime: Long = 0

    protected open val binding: T
        get() = mBinding

    @LayoutRes
    protected abstract fun getLayoutId(): Int
    open fun getStatusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name. A missing resource gives id
        // 0, and the method then returns 0.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }

    private val loadingDialog: LoadingDialog?
        get() =
            supportFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?

    open fun dismissLoadingDialog() {
        val fragment = loadingDialog
        fragment?.dismiss()
    }

    protected open fun initViews() {}

    open fun isFastClick(timeGap: Long): Boolean {
        val fastClick:Boolean
        // Gaps are measured from the last accepted click, not the last attempt. With timeGap 500
        // and a click accepted at 1000 ms, a click at 1300 is rejected and leaves the time at
        // 1000, so a click at 1600 is accepted.
        if (System.currentTimeMillis()-mLastClickTime<timeGap){
            fastClick = true
            AppLog.logError("Detect a Global Fast Click.")
        }else {
            fastClick = false
            mLastClickTime = System.currentTimeMillis()
        }
        return fastClick
    }

    /**
     * If you need to use EventBus in your activity please return true!
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }

    @Suppress("DEPRECATION")
    protected open fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * 显示加载进度弹窗
     *
     * @param content 提示文字
     */
    open fun showLoadingDialog(content: String, cancelable: Boolean) {
        // A dialog already attached under the tag is reused as is, so the new content and
        // cancelable are ignored. The isAdded check keeps it from being shown twice.
        var mLoadingDialog = loadingDialog
        if (mLoadingDialog == null) {
            mLoadingDialog =
                LoadingDialog.newInstance(content, cancelable)
        }
        if (!mLoadingDialog.isAdded) {
            mLoadingDialog.show(supportFragmentManager, "LoadingDialog")
        }
    }

    /**
     * true:use DataBinding, false: no.
     */
    protected open fun useDataBinding(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the layout and initViews, so subscribers are active while
        // views are set up. The isRegistered check avoids a duplicate registration.
        if (isEventBusEnabled() && !EventBus.getDefault()
                .isRegistered(this)
        ) {
            EventBus.getDefault().register(this)
            AppLog.logInfo("${javaClass.name} registered EventBus")
        }
        if (getLayoutId() != 0) {
            if (useDataBinding()) {
                mBinding = DataBindingUtil.setContentView(this, getLayoutId())
            } else setContentView(getLayoutId())
        }
        ActivityStack.push(this)
        initViews()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Create a new collection if the existing one is null
     *
     * @return the up-to-date collection
     */
    protected open fun createDisposables(): CompositeDisposable? {
        var disposables = this.disposables
        if (disposables == null) {
            disposables = CompositeDisposable()
            this.disposables = disposables
        }
        return disposables
    }

    protected open fun addDisposable(d: Disposable) {
        createDisposables()?.add(d)
    }

    protected open fun disposeAll() {
        // After dispose the composite stays non-null, so createDisposables keeps returning it and
        // anything added later is disposed at once.
        disposables?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        disposeAll()
        // Unregistering checks the bus directly rather than isEventBusEnabled, so a subclass that
        // registered itself elsewhere is also released.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            AppLog.logInfo("${javaClass.name} unregistered EventBus")
        }
        ActivityStack.removeActivity(this)
        super.onDestroy()
    }
}
