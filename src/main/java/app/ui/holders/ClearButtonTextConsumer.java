/*
 * Reacts to each text change in a MissingVehicleTextHolder field: it stores the text in the static
 * currentText and shows the clear button only while the text is non-empty.
 */
package app.ui.holders;

import android.widget.ImageButton;

import io.reactivex.functions.Consumer;

public final class ClearButtonTextConsumer<T> implements Consumer<CharSequence> {
    public final MissingVehicleTextHolder holder;

    public ClearButtonTextConsumer(MissingVehicleTextHolder missingVehicleTextHolder) {
        this.holder = missingVehicleTextHolder;
    }

    @Override
    public void accept(CharSequence charSequence) {
        CharSequence charSequence2 = charSequence;
        MissingVehicleTextHolder.currentText = charSequence2.toString();
        ImageButton imageButton = holder.clearButton;
        // Non-empty text gives 0 (View.VISIBLE) and empty text gives 4 (View.INVISIBLE). For
        // example, "A" has length 1, so the button shows.
        imageButton.setVisibility((charSequence2.toString().length() > 0 ? 1 : 0) != 0 ? 0 : 4);
    }
}
