/*
 * Handles a clear-button tap on a MissingVehicleTextHolder by emptying its text field and hiding
 * the button.
 */
package app.ui.holders;

import android.widget.ImageButton;

import io.reactivex.functions.Consumer;

public final class ClearTextConsumer<T> implements Consumer<Object> {
    public final MissingVehicleTextHolder holder;

    public ClearTextConsumer(MissingVehicleTextHolder missingVehicleTextHolder) {
        this.holder = missingVehicleTextHolder;
    }

    @Override
    public final void accept(Object obj) {
        holder.editText.setText("");
        ImageButton imageButton = holder.clearButton;
        // 4 is View.INVISIBLE. Emptying the field above also emits a text change, which
        // ClearButtonTextConsumer handles by setting currentText to an empty string.
        imageButton.setVisibility(4);
    }
}
