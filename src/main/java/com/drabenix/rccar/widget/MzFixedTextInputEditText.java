/*
 * On Meizu devices below API 28, getHint reads TextView's private mHint field by reflection
 * instead of calling the inherited getHint; on other devices, or when reflection fails, it returns
 * super.getHint().
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;

public class MzFixedTextInputEditText extends TextInputEditText {

    public MzFixedTextInputEditText(Context context) {
        super(context);
    }

    public MzFixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MzFixedTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public CharSequence getHint() {
        // On Meizu devices below API 28 the hint is read straight from TextView's field
        if (Build.MANUFACTURER.toUpperCase().contains("MEIZU") && Build.VERSION.SDK_INT < 28) {
            // Any reflection exception is swallowed, and control falls through to super.getHint().
            try {
                CharSequence hint = getSuperHintHack();
                return hint;
            } catch (Exception e) {
            }
        }
        return super.getHint();
    }

    /**
     * Looks the field up on TextView.class rather than getClass(), because the field is declared
     * there; setAccessible is needed because it is private.
     */
    private CharSequence getSuperHintHack() throws IllegalAccessException, NoSuchFieldException {
        Field field = TextView.class.getDeclaredField("mHint");
        field.setAccessible(true);
        return (CharSequence) field.get(this);
    }
}
