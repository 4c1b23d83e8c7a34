/*
 * Holds two check boxes, an image view and a constraint container as public final fields. The
 * binding component, root and local field count go on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxBaseBinding extends ViewDataBinding {
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final ConstraintLayout container;
    public final ImageView imageView;

    /**
     * Parameter order differs from the field order, so a subclass must pass each view in the
     * position matching the field it should fill.
     */
    protected CheckBoxBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkBox1, CheckBox checkBox2, ImageView imageView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.imageView = imageView;
        this.container = container;
    }
}
