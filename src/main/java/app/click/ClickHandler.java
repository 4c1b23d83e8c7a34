/*
 * Adapts a view click into the callback's onClick with the source id fixed at construction, so one
 * callback object can tell several views apart.
 */
package app.click;

import android.view.View;

/**
 * Click listener of the bindings: hands each click to the binding with the source id it was made
 * for. Bindings implement one of the callback names; the other forwards to it.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        default void onClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        /**
         * Does nothing by default, so a callback that overrides neither method ignores the click.
         */
        default void handleClick(int sourceId, View callbackArg_0) {
        }
    }
}
