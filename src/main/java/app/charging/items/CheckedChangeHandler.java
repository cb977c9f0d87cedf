/*
 * Declares an onToggle callback taking a compound button and its checked state.
 */
package app.charging.items;

import android.widget.CompoundButton;

public class CheckedChangeHandler {
    public void onToggle(CompoundButton button, boolean isChecked) {
        throw null;
    }
}
