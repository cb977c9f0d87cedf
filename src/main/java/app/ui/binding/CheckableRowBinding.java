package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.CheckBoxTextItem2;

/**
 * Base for a checkable row; the four views are handed in by the subclass, which also observes the
 * state item.
 */
public abstract class CheckableRowBinding extends ViewDataBinding {
    public final LinearLayout root;

    public final CheckBox checkBox;

    public final ImageView icon;

    public final TextView title;

    public CheckBoxTextItem2 mState;

    public CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout root, CheckBox checkBox, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.checkBox = checkBox;
        this.icon = icon;
        this.title = title;
    }

    /**
     * Implementations register the item as an observed field so its property changes trigger
     * rebinding.
     */
    public abstract void setState(CheckBoxTextItem2 state);

}
