package app.base

import org.greenrobot.eventbus.EventBus

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.drabenix.rccar.utils.ActivityStack
import com.drabenix.rccar.utils.AppLog
import com.drabenix.rccar.utils.FullscreenHelper

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Fragment for representing a dialog.
 */
abstract class BaseDialogFragment<out T : ViewDataBinding> : DialogFragment() {
    /**
     * Set only in onCreateView when usesDataBinding() is true; reading it before that, or with
     * data binding off, throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: T
    /**
     * Stays null until the first addDisposable or createDisposables call.
     */
    private var disposables: CompositeDisposable? = null

    /**
     * Return the layout id must not be 0.
     */
    @get:LayoutRes
    protected abstract val layoutId4: Int

    /**
     * Return the dialog style.
     */
    @StyleRes
    abstract override fun getTheme(): Int

    /**
     * Modal associated with the window. Default is Gravity.BOTTOM.
     */
    protected open val gravity: Int get() = Gravity.BOTTOM

    /**
     * Invoked at the end of [onCreateView], right after the view has been inflated.
     *
     * Default is do nothing.
     */
    protected open fun afterViewInflated() {
    }

    /**
     * Indicates whether to make the dialog match the width of the screen, default is false.
     */
    protected open fun isMatchWidth(): Boolean {
        return false
    }

    /**
     * Indicates whether to make the dialog match the height of the screen, default is false.
     */
    protected open fun isMatchHeight(): Boolean {
        return false
    }

    /**
     * Indicates whether to make the dialog full screen, default is false.
     */
    protected open fun isFullScreen(): Boolean {
        return false
    }

    /**
     * Whether EventBus is enabled, default is false.
     */
    protected open fun isEventBusEnabled(): Boolean {
        return false
    }

    /**
     * Set the flags to make the dialog full-screen.
     */
    protected open fun setFullScreenFlags() {
        // Hides the status and navigation bars and lays content out behind them; with
        // IMMERSIVE_STICKY the bars reappear only briefly after a swipe.
        dialog?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Whether the dialog is implemented in Data Binding arch.
     */
    protected open fun usesDataBinding(): Boolean {
        return true
    }

    /**
     * Update the system bars of the dialog window's decor view.
     */
    private fun applyWindowInsets() {
        // Does nothing when the dialog, its window or its decor view is absent.
        dialog?.apply {
            window?.decorView?.also {
                ViewCompat.getWindowInsetsController(it)?.apply {
                    setSystemBarsBehavior(2)
                    hide(WindowInsetsCompat.Type.systemBars())
                }
            }
        }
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
        // The field is not reset, so createDisposables keeps returning this same disposed
        // container afterwards.
        disposables?.dispose()
    }

    /**
     * Return the binding instance
     */
    protected val binding: T get() {
        return mBinding
    }

    /**
     * Return the [CompositeDisposable], creating it if none.
     */
    protected open fun createDisposables(): CompositeDisposable? {
        // Never returns null despite the nullable type; the first call creates and stores the
        // container.
        return disposables ?: CompositeDisposable().also {
            disposables = it
        }
    }

    /**
     * Sets up the dialog, in particular, used to configure window aspects.
     *
     * @param savedInstanceState the saved instance state.
     */
    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null when no dialog was created, in which case gravity and size are left untouched.
        val window = dialog?.window
        // Modal
        window?.setGravity(gravity)
        // Dimension
        if (isMatchWidth()) {
            window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (isMatchHeight()) {
            window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, theme)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Event Bus
        if (isEventBusEnabled()) {
            // Registration here pairs with the removal in onDestroyView; both are skipped when
            // isEventBusEnabled() is false.
            EventBus.getDefault().also {
                if (!it.isRegistered(this)) {
                    it.register(this)
                    AppLog.logInfo("${javaClass.name} registered EventBus")
                }
            }
        }

        val view: View
        if (usesDataBinding()) {
            // attachToRoot is false in both branches; the fragment attaches the returned view
            // itself.
            mBinding = DataBindingUtil.inflate(inflater, layoutId4, container, false)
            view = mBinding.root
        } else {
            view = inflater.inflate(layoutId4, container, false)
        }

        if (isFullScreen()) {
            FullscreenHelper.applyFullscreen(requireActivity())
            // The activity is switched first, then the dialog window's own flags are set.
            setFullScreenFlags()
        }

        setCancelable(isCancelable())
        afterViewInflated()
        return view
    }

    @CallSuper
    override fun onDestroy() {
        // Activity stack
        ActivityStack.removeFragment(this)
        // Release disposables
        clearDisposables()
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

    @CallSuper
    override fun onDismiss(dialog: DialogInterface) {
        if (isFullScreen()) {
            // Only for full-screen dialogs; runs before super.onDismiss.
            applyWindowInsets()
        }
        super.onDismiss(dialog)
    }

    @CallSuper
    override fun onPause() {
        ActivityStack.removeFragment(this)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        ActivityStack.pushFragment(this)
        super.onResume()
    }
}
