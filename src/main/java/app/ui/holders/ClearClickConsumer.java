/*
 * Rx click consumer that empties the holder's edit text and hides its clear button; the click
 * value itself is ignored.
 */
package app.ui.holders;

import android.view.View;

import io.reactivex.functions.Consumer;

/**
 * Clears a missing-vehicle field on a tap of its clear button; the emptied text then reaches
 * TextChangeConsumer like any other edit.
 */
public final class ClearClickConsumer<T> implements Consumer<Object> {
    public final ReportMissingVehicleHolder holder;

    public ClearClickConsumer(ReportMissingVehicleHolder holder) {
        this.holder = holder;
    }

    @Override
    public void accept(Object click) {
        holder.editText.setText("");
        // INVISIBLE rather than GONE keeps the button's space, so the field does not shift when
        // the button hides.
        holder.clearButton.setVisibility(View.INVISIBLE);
    }
}
