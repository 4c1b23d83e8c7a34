package app.base

import org.greenrobot.eventbus.EventBus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.drabenix.rccar.dialog.LoadingDialog
import com.drabenix.rccar.utils.AppLog

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment for representing a screen.
 */
abstract class BaseFragment<out T : ViewDataBinding> : Fragment() {
    /**
     * Assigned only when usesDataBinding() is true; getBinding() throws before onCreateView or
     * when data binding is off.
     */
    private lateinit var mBinding: T
    private var disposables: CompositeDisposable? = null

    /**
     * Return the layout id must not be 0.
     */
    @LayoutRes
    protected abstract fun getLayoutId(): Int

    /**
     * Invoked at the end of [onCreateView], right after the view has been inflated.
     *
     * Default is do nothing.
     */
    protected open fun afterViewCreated() {
    }

    /**
     * Whether EventBus is enabled, default is false.
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * Whether the fragment is implemented in Data Binding arch.
     */
    protected open fun usesDataBinding(): Boolean {
        return true
    }

    /**
     * Add a [Disposable] to the container, creating the container if none.
     *
     * @param disposable [Disposable] the new added [Disposable] to the container
     */
    protected open fun addDisposable(disposable: Disposable) {
        createDisposables()?.add(disposable)
    }

    /**
     * Clear the disposable container to release the disposables.
     */
    protected open fun clearDisposables() {
        // createDisposables keeps returning this disposed container afterwards.
        disposables?.dispose()
    }

    /**
     * Return the binding instance.
     */
    protected val binding: T get() {
        return mBinding
    }

    /**
     * Return the [CompositeDisposable], creating it if none.
     */
    protected open fun createDisposables(): CompositeDisposable? {
        return disposables ?: CompositeDisposable().also {
            disposables = it
        }
    }

    /**
     * Loading view.
     */
    open fun showLoading() {
        // Empty content and a cancelable dialog.
        showLoadingDialog("", true)
    }

    /**
     * Loading view.
     */
    open fun showLoadingDialog(content: String, cancelable: Boolean) {
        // Looked up by tag so repeated calls reuse one dialog; a different fragment type under
        // this tag makes the cast throw.
        var loadingDialog: LoadingDialog? =
            parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        if (loadingDialog == null) {
            // An existing dialog keeps its original content and cancelable values; these arguments
            // apply only to a new one.
            loadingDialog = LoadingDialog.newInstance(content, cancelable)
        }
        // Skips showing a dialog that is already added.
        if (!loadingDialog.isAdded) {
            loadingDialog.show(parentFragmentManager, "LoadingDialog")
        }
    }

    /**
     * Hide loading view.
     */
    open fun hideLoading() {
        // Does nothing when no fragment carries the tag.
        val loadingDialog: LoadingDialog? =
            parentFragmentManager.findFragmentByTag("LoadingDialog") as LoadingDialog?
        loadingDialog?.dismiss()
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Event Bus
        if (isEventBusEnabled()) {
            EventBus.getDefault().also {
                if (!it.isRegistered(this)) {
                    it.register(this)
                    AppLog.logInfo("${javaClass.name} registered EventBus")
                }
            }
        }

        val view: View
        if (usesDataBinding()) {
            // attachToRoot is false; the fragment attaches the returned view itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            view = mBinding.root
        } else {
            view = inflater.inflate(getLayoutId(), container, false)
        }

        afterViewCreated()
        return view
    }

    @CallSuper
    override fun onDestroy() {
        /// Release disposables
        clearDisposables()
        // Event Bus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        // Event Bus
        if (isEventBusEnabled()) {
            EventBus.getDefault().also {
                if (it.isRegistered(this)) {
                    it.unregister(this)
                }
            }
        }
        super.onDestroyView()
    }
}
