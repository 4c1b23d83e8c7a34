/*
 * Gives FragmentActivity-based screens the same setup as the app's other base activity: EventBus
 * registration on request, layout inflation through DataBinding or setContentView, ActivityStack
 * tracking, and Rx subscription cleanup in onDestroy. Loading dialog state lives in the fragment
 * manager under the tag LoadingDialog rather than in a field.
 */
package com.drabenix.rccar.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import org.greenrobot.eventbus.EventBus
import com.drabenix.rccar.dialog.LoadingDialog
import com.drabenix.rccar.utils.ActivityStack
import com.drabenix.rccar.utils.AppLog
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseFlutterActivity<T : ViewDataBinding> : FragmentActivity() {
    private var disposables: CompositeDisposable? = null
    /**
     * Left unset when getLayoutId returns 0 or useDataBinding is false, and reading binding in
     * that case throws.
     */
    private lateinit var mBinding: T

    protected open val binding: T
        get() = mBinding

    @LayoutRes
    protected abstract fun getLayoutId(): Int


    private val loadingDialog: LoadingDialog?
        get() =
            supportFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?

    open fun dismissLoadingDialog() {
        val fragment = loadingDialog
        fragment?.dismiss()
    }

    protected open fun initViews() {}

    /**
     * If you need to use EventBus in your activity please return true!
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }

    @Suppress("DEPRECATION")
    protected open fun hideSystemUi() {
        // Immersive sticky hides the status and navigation bars and lets a swipe reveal them
        // briefly, while the layout flags let content draw beneath them. Subclasses call this; the
        // base class does not.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * 显示加载进度弹窗
     *
     * @param content 提示文字
     */
    open fun showLoadingDialog(content: String, cancelable: Boolean) {
        // The dialog is looked up by tag each time, so a recreated activity finds the one the
        // fragment manager restored. A dialog found this way keeps its original text.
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
        // initViews runs last, so subclasses can rely on the binding and the stack entry being in
        // place.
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
        // The composite is created lazily on the first add. After disposeAll it is reused and
        // disposes new additions immediately.
        createDisposables()?.add(d)
    }

    protected open fun disposeAll() {
        disposables?.dispose()
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onDestroy() {
        // Subscriptions and the EventBus link are released before super.onDestroy, while the
        // activity is still in ActivityStack.
        disposeAll()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
            AppLog.logInfo("${javaClass.name} unregistered EventBus")
        }
        ActivityStack.removeActivity(this)
        super.onDestroy()
    }
}
