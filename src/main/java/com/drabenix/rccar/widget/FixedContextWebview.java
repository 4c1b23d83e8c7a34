/*
 * A WebView whose constructors all route the incoming context through wrapContext first.
 */
package com.drabenix.rccar.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FixedContextWebview extends WebView{

    public FixedContextWebview(Context context) {
        super(wrapContext(context));
    }

    public FixedContextWebview(Context context, AttributeSet set) {
        super(wrapContext(context), set);
    }

    public FixedContextWebview(Context context, AttributeSet set, int defStyle) {
        super(wrapContext(context), set, defStyle);
    }

    /**
     * Below API level 23, returns a new context from createConfigurationContext with an empty
     * Configuration instead of the caller's own; from 23 up, the context passes through unchanged.
     */
    public static Context wrapContext(Context context) {
        if(Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        } else {
            return context;
        }
    }
}
