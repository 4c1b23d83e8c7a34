/*
 * Shows a non-cancelable choice dialog whose layout is bound to a Proxy handler. Each action
 * closes the dialog, and the two confirm actions also post an event for another component to
 * handle.
 */
package com.drabenix.rccar.dialog

import org.greenrobot.eventbus.EventBus
import android.view.Gravity
import app.base.BaseDialogFragment
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.RepairEvent
import com.drabenix.rccar.utils.EndDriveEvent
import app.binding.ChoiceDialogBinding2

class QuitGameDialog : BaseDialogFragment<ChoiceDialogBinding2>() {

    companion object Factory {
        @JvmStatic
        fun newInstance(): QuitGameDialog {
            return QuitGameDialog()
        }
    }

    override val layoutId4: Int get() {
        return R.layout.dialog_quit_game
    }

    override fun getTheme(): Int {
        return R.style.dialog_float_up
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override val gravity: Int get() {
        return Gravity.CENTER
    }

    override fun afterViewInflated() {
        binding.setHandler(Proxy())
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    /**
     * Every action dismisses first. The two confirm actions then each pass their own stub object
     * to EventBus post.
     */
    inner class Proxy {
        /**
         * Posts EndDriveEvent, even though the method is named confirmUnregister.
         */
        fun confirmUnregister() {
            dismiss()
            EventBus.getDefault().post(EndDriveEvent())
        }

        /**
         * Posts RepairEvent, even though the method is named confirmLogout.
         */
        fun confirmLogout() {
            dismiss()
            EventBus.getDefault().post(RepairEvent())
        }

        fun close() {
            dismiss()
        }
    }
}
