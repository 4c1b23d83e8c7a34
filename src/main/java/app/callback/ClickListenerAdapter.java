/*
 * Turns a view click into a call on the callback's onClick, passing the source id fixed at
 * construction, so one callback can serve many views. Unlike the other click helpers, this
 * interface has no default, so implementers must write onClick.
 */
package app.callback;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to the binding with the source id it was made
 * for.
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListenerAdapter(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg_0);
    }
}
