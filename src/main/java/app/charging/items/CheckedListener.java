/*
 * Copies a checkbox's new state into its CheckBoxTextItem and announces it. The listener stores
 * the state, notifies data binding, then pushes the state paired with the item's text onto its
 * relay.
 */
package app.charging.items;

import android.widget.CompoundButton;

import kotlin.Pair;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxTextItem holder;

    public CheckedListener(CheckBoxTextItem checkBoxTextItem) {
        holder = checkBoxTextItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CheckBoxTextItem checkBoxTextItem = holder;
        checkBoxTextItem.checked = isChecked;
        checkBoxTextItem.notifyPropertyChanged(17);
        // The emit comes after the field update, so a subscriber that reads the item sees the new
        // state.
        holder.changeRelay.accept(new Pair<>(
            isChecked,
            holder.text));

    }
}
