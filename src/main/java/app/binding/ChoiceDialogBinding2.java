/*
 * Abstract binding for a dialog layout with three buttons and a close icon, each kept in a final
 * public field that the constructor sets once. Nothing in this class assigns the protected
 * handler, and setHandler is abstract, so the QuitGameDialog.Proxy stays null until a subclass
 * stores it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.dialog.QuitGameDialog;

public abstract class ChoiceDialogBinding2 extends ViewDataBinding {
    protected QuitGameDialog.Proxy handler;
    public final Button btnFirst;
    public final Button btnSecond;
    public final Button btnThird;
    public final ImageView ivClose;

    protected ChoiceDialogBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnFirst
        , Button btnSecond
        , Button btnThird
        , ImageView ivClose
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.btnThird = btnThird;
        this.ivClose = ivClose;
    }

    public abstract void setHandler(QuitGameDialog.Proxy handler);
}
