/*
 * Reacts to every text change of a missing-vehicle field. The text goes into static fields of
 * ReportMissingVehicleHolder that every instance shares, while the clear button it toggles belongs
 * to the holder given at construction.
 */
package app.ui.holders;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Keeps the typed text of a missing-vehicle field: stores it in the shared lastEnteredText,
 * passes it on to the shared relay, and shows the clear button only while there is text.
 */
public final class TextChangeConsumer<T> implements Consumer<CharSequence> {
    public final ReportMissingVehicleHolder holder;

    public TextChangeConsumer(ReportMissingVehicleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(CharSequence text) {
        String newText = text.toString();
        // Stored before the relay gets the text, so anything the relay triggers already reads the
        // new value.
        ReportMissingVehicleHolder.lastEnteredText = newText;
        ReportMissingVehicleHolder.relay.accept(newText);
        // Invisible rather than gone, so the field keeps its width while the button is hidden.
        holder.clearButton.setVisibility(newText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }
}
