/*
 * Declares the settings screen's public view fields, including the included title layout as a
 * TitleBarBinding. It also declares a protected SettingActivity.ClickHandler, which subclasses set
 * through setHandler() and read in their click callbacks.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.drabenix.rccar.activity.SettingActivity;
import com.drabenix.rccar.widget.SettingItemView;

public abstract class SettingBaseBinding extends ViewDataBinding {
    public final SettingItemView itemView;
    public final LinearLayoutCompat root;
    public final TitleBarBinding titleInclude;
    /**
     * Null until setHandler() runs. Subclasses read it at click time.
     */
    protected SettingActivity.ClickHandler mHandler;

    public abstract void setHandler(SettingActivity.ClickHandler clickHandler);

    protected SettingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat root, TitleBarBinding titleInclude, SettingItemView itemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleInclude = titleInclude;
        this.itemView = itemView;
    }
}
