/*
 * Makes a tap on a checkbox row toggle its checkbox. The listener reads the bound checkbox and
 * sets it to the opposite state.
 */
package app.charging.items;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final CheckBoxTextItem.ViewHolder holder;

    public CheckBoxClickListener(CheckBoxTextItem.ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = holder.binding.checkbox;
        boolean z = true;
        CheckBox checkBox2 = holder.binding.checkbox;
        if (checkBox2.isChecked()) {
            z = false;
        }
        // When the state changes, setChecked fires the CheckedListener installed in bind, so the
        // item and its relay are updated too.
        checkBox.setChecked(z);

    }
}
