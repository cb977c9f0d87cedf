/*
 * Copies a checkbox change into its CheckBoxTextItem2 and raises the property change before
 * emitting on changeRelay, so subscribers already see the updated item.
 */
package app.charging.items;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        item.checked = isChecked;
        item.notifyPropertyChanged(17);

        item.changeRelay.accept(isChecked);
    }

    public CheckedChangeListener(CheckBoxTextItem2 item) {
        this.item = item;
    }

    public final CheckBoxTextItem2 item;
}
