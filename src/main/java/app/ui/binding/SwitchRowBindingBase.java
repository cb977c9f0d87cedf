/*
 * Abstract binding for a row layout with a title and a Switch, tied to an
 * EstimatedPriceSettingsItem that subclasses take through setRowItem and can keep in rowItem.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.charging.items.EstimatedPriceSettingsItem;

public abstract class SwitchRowBindingBase extends ViewDataBinding {
    public EstimatedPriceSettingsItem rowItem;
    public final RelativeLayout row;
    public final TextView titleText;
    public final Switch switchControl;

    public SwitchRowBindingBase(Object component, View root, int bloccalFieldId, RelativeLayout row, TextView txtTitle,
            Switch switchControl) {
        super(component, root, bloccalFieldId);
        this.row = row;
        // The txtTitle argument is exposed as titleText.
        this.titleText = txtTitle;
        this.switchControl = switchControl;
    }

    public abstract void setRowItem(EstimatedPriceSettingsItem RowItem);
}
