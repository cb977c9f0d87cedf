package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.InfoLabelItem;

/**
 * Base for an info card showing an icon, a change icon, a label and a title. Subclasses bind the
 * InfoLabelItem.
 */
public abstract class CardBinding extends ViewDataBinding {
    public final ImageView icon;
    public final ImageView imgChange;
    public final TextView labelView;
    public final TextView txtTitle;
    public InfoLabelItem item;

    /** The views come in the order of their ids, as the generated binding passes them: img_change, then img_icon. */
    public CardBinding(Object bindingComponent, View root, int localFieldCount, ImageView changeIcon, ImageView icon, TextView label, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.imgChange = changeIcon;
        this.labelView = label;
        this.txtTitle = title;
    }

    public abstract void setItem(InfoLabelItem item);
}
