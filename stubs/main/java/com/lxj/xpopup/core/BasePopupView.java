// Stand-in for XPopup 2.x (see com.lxj.xpopup.XPopup): a popup shown in a full-screen dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    private Dialog dialog;

    protected BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's content; called once, on the first show(). */
    protected abstract void onCreate();

    /** Called after the dialog is dismissed. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            onCreate();
            dialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(this);
            dialog.setOnDismissListener(d -> onDismiss());
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    protected void detachContent() {
        if (dialog != null) {
            dialog.setContentView(new View(getContext()));
            dialog = null;
        }
    }
}
