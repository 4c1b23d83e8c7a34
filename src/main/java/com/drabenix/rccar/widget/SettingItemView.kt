/*
 * Settings row that inflates view_setting_item into itself and fills its left icon, label and
 * right icon from SettingItemView XML attributes. The init block reads the attributes into fields
 * first and only then inflates and applies them, so initView relies on readAttributes having run.
 */
package com.drabenix.rccar.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.drabenix.rccar.R
import com.drabenix.rccar.utils.BitmapUtil
import com.drabenix.rccar.utils.ImageLoader

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {


    /**
     * -1 is the default passed to getResourceId and marks that no icon was given.
     */
    private var leftIconId: Int = 0
    private var rightIconId: Int = 0
    /**
     * These values go straight into View.setVisibility, so the default 0 means VISIBLE.
     */
    private var leftIconVisibility = 0
    private var rightIconVisibility = 0
    private var funcLabel: String? = ""
    private var margin: Float = 0f

    private var leftIcon: ImageView? = null
    private var funcView: TextView? = null
    private var rightIcon: ImageView? = null

    init {
        readAttributes(attrs)
        initView()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        // Attributes are read by position in the R.styleable.SettingItemView array (0 to 5), so
        // the indices must match that array's order.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        leftIconId = ta.getResourceId(
            0, -1
        )
        funcLabel = ta.getString(
            4
        )
        rightIconId = ta.getResourceId(
            2, -1
        )
        leftIconVisibility = ta.getInt(
            1, 0
        )
        rightIconVisibility = ta.getInt(
            3, 0
        )
        margin = ta.getDimension(5,0f)

        // The TypedArray is recycled after all six values have been copied into fields, and must
        // not be read afterwards.
        ta.recycle()
    }

    private fun initView() {
        val contentView: View =
            LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true)
        leftIcon = contentView.findViewById<View>(R.id.ivLeftIcon) as ImageView
        funcView = contentView.findViewById<View>(R.id.tvFunc) as TextView
        rightIcon = contentView.findViewById<View>(R.id.ivRightIcon) as ImageView

        leftIcon?.visibility = leftIconVisibility
        rightIcon?.visibility = rightIconVisibility

        // With a left icon the label gets a 12dp left margin; without one the margin is 0, so the
        // label sits against the start.
        leftIcon?.also { icon ->
            if(leftIconId != -1){
                (funcView?.layoutParams as RelativeLayout.LayoutParams).leftMargin = BitmapUtil.dpToPx(context,12f)
                ImageLoader.loadResource(context, leftIconId, icon)
            }else{
                (funcView?.layoutParams as RelativeLayout.LayoutParams).leftMargin = BitmapUtil.dpToPx(context,0f)
            }

        }

        // A missing label attribute gives null, which a TextView shows as empty text.
        funcView?.text = funcLabel
        rightIcon?.also {
            ImageLoader.loadResource(context, rightIconId, it)
        }


    }


}
