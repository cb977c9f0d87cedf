/*
 * Click listener for a CheckBoxTextItem2 row container that inverts the row's checkbox. setChecked
 * then fires the checkbox's own change listener, so taps on the row and on the box share one path.
 */
package app.charging.items;

import android.view.View;
import android.widget.CheckBox;

public final class CheckBoxToggleListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        CheckBox checkBox = holder.binding.checkbox;
        x1.m.b.i.c(checkBox, "binding.checkbox");
        CheckBox current = holder.binding.checkbox;
        x1.m.b.i.c(current, "binding.checkbox");
        checkBox.setChecked(!current.isChecked());
    }

    public final CheckBoxTextItem2.ViewHolder holder;

    public CheckBoxToggleListener(CheckBoxTextItem2.ViewHolder holder) {
        this.holder = holder;
    }

}
