/*
 * Holds a report dialog's views: a background image, a reason layout with four reason text views,
 * a title, a text input with its remaining-count label, and cancel and confirm buttons. A subclass
 * resolves these and passes them to the constructor. Each is kept in a public final field so
 * dialog code can read input and attach handlers directly.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReportDialogBinding extends ViewDataBinding {
    public final EditText etContent;

    public final ImageView ivBg;

    public final ConstraintLayout layoutRepairReason;

    public final TextView tvCancel;

    public final TextView tvCarOutOfControl;

    public final TextView tvConfirm;

    public final TextView tvOther;

    public final TextView tvRemainInput;

    public final TextView tvTitle;

    public final TextView tvVideoStuck;

    public final TextView tvVideoUnusual;

    /**
     * Eleven views arrive in this fixed order. Eight of them are TextViews, so passing them in a
     * different order compiles but silently swaps references.
     */
    protected ReportDialogBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etContent
            , ImageView ivBg
            , ConstraintLayout layoutRepairReason
            , TextView tvCancel
            , TextView tvCarOutOfControl
            , TextView tvConfirm
            , TextView tvOther
            , TextView tvRemainInput
            , TextView tvTitle
            , TextView tvVideoStuck
            , TextView tvVideoUnusual
    ) {
        super(bindingComponent, root, localFieldCount);
        this.etContent = etContent;
        this.ivBg = ivBg;
        this.layoutRepairReason = layoutRepairReason;
        this.tvCancel = tvCancel;
        this.tvCarOutOfControl = tvCarOutOfControl;
        this.tvConfirm = tvConfirm;
        this.tvOther = tvOther;
        this.tvRemainInput = tvRemainInput;
        this.tvTitle = tvTitle;
        this.tvVideoStuck = tvVideoStuck;
        this.tvVideoUnusual = tvVideoUnusual;
    }
}
