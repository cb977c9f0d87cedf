/*
 * Abstract binding for one RadioButton tied to a RadioButtonItem; setItem is left to subclasses,
 * and radioBtnItem, null until assigned, holds the item.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.charging.items.RadioButtonItem;

public abstract class RadioOptionBindingBase extends ViewDataBinding {
    public RadioButtonItem radioBtnItem;
    public final RadioButton radioButton;

    public RadioOptionBindingBase(Object component, View root, int bloccalFieldId, RadioButton radioButton) {
        super(component, root, bloccalFieldId);
        this.radioButton = radioButton;
    }

    public abstract void setItem(RadioButtonItem Item);
}
