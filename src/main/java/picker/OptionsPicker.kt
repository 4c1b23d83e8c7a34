/*
 * Wraps Android-PickerView's OptionsPickerView behind a small API. Builder passes each setting
 * straight to an OptionsPickerBuilder, and build() creates the picker. The constructor is private,
 * so Builder is the only way to make one. After building, callers load one column or three linked
 * columns, may preselect indices, and call show(). applySelection lets code fire the listener
 * without a tap.
 */
package picker

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * The app's options picker (city/district and street of the address form), in front of
 * Android-PickerView's OptionsPickerView. The listener gets the chosen index of each column.
 */
class OptionsPicker<T> private constructor(private val view: OptionsPickerView<Any?>) {

    class Builder(context: Context, listener: OnOptionsSelectListener) {
        private val builder = OptionsPickerBuilder(context, listener)

        /**
         * Each setter returns this Builder through apply, so the calls chain in any order.
         */
        fun setTitleText(text: String) = apply { builder.setTitleText(text) }
        fun setTextSize(size: Int) = apply { builder.setContentTextSize(size) }
        fun setDividerColor(color: Int) = apply { builder.setDividerColor(color) }
        fun setCenterTextColor(color: Int) = apply { builder.setTextColorCenter(color) }
        fun setOuterTextColor(color: Int) = apply { builder.setTextColorOut(color) }
        /**
         * The indices to preselect, one per column. selectOptions sets the same thing after build.
         */
        fun setInitialOptions(option1: Int, option2: Int, option3: Int) =
            apply { builder.setSelectOptions(option1, option2, option3) }
        fun setTitleBarColor(color: Int) = apply { builder.setTitleBgColor(color) }
        fun setCancelColor(color: Int) = apply { builder.setCancelColor(color) }
        fun setSubmitColor(color: Int) = apply { builder.setSubmitColor(color) }
        fun setTitleColor(color: Int) = apply { builder.setTitleColor(color) }
        fun setBackgroundColor(color: Int) = apply { builder.setBgColor(color) }

        fun build(): OptionsPicker<Any?> = OptionsPicker(builder.build())
    }

    /** Three linked columns: options2[i] lists under options1[i], options3[i][j] under options2[i][j]. */
    @Suppress("UNCHECKED_CAST")
    fun setLinkedOptions(options1: List<*>, options2: List<List<*>>?, options3: List<List<List<*>>>?) {
        // The casts are unchecked and erased at runtime, so a list with the wrong element type is
        // not caught here. Example: options1 ["A", "B"] with options2 [["A1", "A2"], ["B1"]] shows
        // A1 and A2 under A.
        view.setPicker(options1 as List<Any?>, options2 as List<List<Any?>>?, options3 as List<List<List<Any?>>>?)
    }

    /** A single column. */
    @Suppress("UNCHECKED_CAST")
    fun setOptions(options: List<*>) {
        view.setPicker(options as List<Any?>)
    }

    fun selectOptions(option1: Int, option2: Int, option3: Int) = view.setSelectOptions(option1, option2, option3)

    /**
     * An index into the single column given to setOptions.
     */
    fun selectOption(option: Int) = view.setSelectOptions(option)

    /** Reports the current choice to the listener, as confirming does. */
    fun applySelection() = view.returnData()

    fun show() = view.show()
}
