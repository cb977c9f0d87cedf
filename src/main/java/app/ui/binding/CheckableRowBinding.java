/*
 * Base binding for a checkable row that keeps the container, CheckBox, icon and title views plus
 * the bound item. Subclasses decide how setState stores and observes that item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.CheckBoxTextItem2;

public abstract class CheckableRowBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final CheckBox checkbox;

    public final ImageView icon;

    public final TextView txtType;

    /**
     * Written by setState in the subclass and read during each binding pass; it may be null.
     */
    public CheckBoxTextItem2 mState;

    public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, CheckBox checkBox, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = root;
        this.checkbox = checkBox;
        this.icon = icon;
        this.txtType = title;
    }

    public abstract void setState(CheckBoxTextItem2 state);

}
