/*
 * Holds one callback and one source id, and each view click calls the callback's onClick with that
 * id and the clicked view, so one callback can serve many views.
 */
package callback;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to the binding with the source id it was made
 * for.
 */
public final class BindingClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingClickListener(ClickCallback listener, int sourceId) {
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
