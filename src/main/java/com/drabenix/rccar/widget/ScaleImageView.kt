/*
 * Shrinks the image through ViewAnimator on touch-down and restores it on release or cancel, but
 * only while enabled, then hands the event to normal ImageView handling. It forces itself to stay
 * focusable and clickable.
 */
package com.drabenix.rccar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.drabenix.rccar.utils.ViewAnimator

class ScaleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 按下与抬起（或取消）时缩放视图
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isEnabled) {
                    ViewAnimator.zoomOut(this)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isEnabled) {
                    ViewAnimator.zoomIn(this)
                }
            }

            else -> {}
        }
        return super.onTouchEvent(event)
    }

    override fun setFocusable(focusable: Int) {
        super.setFocusable(true)
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(true)
    }

    /**
     * The argument is ignored, so the view stays clickable. A clickable view's super.onTouchEvent
     * claims the gesture, which delivers the UP that zooms it back in.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(true)
    }

}
