/*
 * Abstract binding for one row made of a check box and a type label inside a LinearLayout, with a
 * CheckBoxTextItem variable that subclasses bind through setItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.CheckBoxTextItem;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final CheckBox checkbox;
    public final TextView txtType;
    public CheckBoxTextItem item;

    /**
     * The root parameter goes to ViewDataBinding, while the layout argument becomes this class's
     * own root field.
     */
    public CheckBoxRowBinding(Object component, View root, int fieldCount, LinearLayout layout, CheckBox box, TextView label) {
        super(component, root, fieldCount);

        this.root = layout;
        this.checkbox = box;
        this.txtType = label;
    }

    public abstract void setItem(CheckBoxTextItem item);
}
