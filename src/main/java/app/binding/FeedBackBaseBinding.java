/*
 * Declares the feedback screen's views and its commit listener for FeedBackBinding to fill. The
 * subclass passes the mapped views in the constructor's order and implements setListener, which
 * stores the listener in mListener. The click forwarder reads that field when tvTitle is tapped.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.FeedBackActivity;

/**
 * Base binding of the feedback screen: the included title bar, the content input, its counter,
 * the commit text and the already-committed note.
 */
public abstract class FeedBackBaseBinding extends ViewDataBinding {
    protected FeedBackActivity.CommitClickListener mListener;
    public final EditText etContent;
    /**
     * layoutTitle is the binding of the included title bar layout, not a view, so the title bar's
     * views are reached through it.
     */
    public final TitleBarBinding layoutTitle;
    public final TextView tvAlreadyCommit;
    public final TextView tvInputCount;
    public final TextView tvTitle;

    protected FeedBackBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etContent
            , TitleBarBinding layoutTitle
            , TextView tvAlreadyCommit
            , TextView tvInputCount
            , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.layoutTitle = layoutTitle;
        this.tvAlreadyCommit = tvAlreadyCommit;
        this.tvInputCount = tvInputCount;
        this.tvTitle = tvTitle;
    }

    public abstract void setListener(@Nullable FeedBackActivity.CommitClickListener listener);
}
