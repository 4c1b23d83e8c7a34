/*
 * Abstract binding for the change-info screen. It holds an EditText, two image views, a container,
 * the included TitleBarBinding and four labels as public final fields, all set once in the
 * constructor. The click handler lives in the protected infoHandler field: subclasses implement
 * setInfoHandler to store it, and getInfoHandler returns it, or null before any handler is set.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.ChangeInfoActivity;

public abstract class ChangeInfoBinding extends ViewDataBinding {
    protected ChangeInfoActivity.ClickHandler infoHandler;
    public final EditText nameInput;
    public final ImageView avatarView;
    public final ImageView arrowView;
    public final LinearLayoutCompat container;
    /**
     * A nested binding object for the included title bar rather than a view.
     */
    public final TitleBarBinding titleBar;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    protected ChangeInfoBinding(Object bindingComponent, View root, int localFieldCount
            , EditText nameInput
            , ImageView avatarView
            , ImageView arrowView
            , LinearLayoutCompat container
            , TitleBarBinding titleBar
            , TextView firstLabel
            , TextView secondLabel
            , TextView thirdLabel
            , TextView fourthLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.avatarView = avatarView;
        this.arrowView = arrowView;
        this.container = container;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    public abstract void setInfoHandler(ChangeInfoActivity.ClickHandler handler);

    public ChangeInfoActivity.ClickHandler getInfoHandler() {
        return infoHandler;
    }

}
