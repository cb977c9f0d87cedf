/*
 * Shows a text input row for a MissingEmailItem and fills the hint and helper text on bind. Text
 * changes go to ClearButtonTextConsumer, which stores the text in the static currentText and
 * toggles the clear button. Taps on the button go to ClearTextConsumer, which empties the field.
 * Both subscriptions are passed with whileBind to v1.c.l0.a.b.
 */
package app.ui.holders;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.MissingEmailItem;

import io.reactivex.disposables.Disposable;

public final class MissingVehicleTextHolder extends DisposingItemHolder {
    /**
     * Static and written by ClearButtonTextConsumer on each change, so it holds the text of
     * whichever instance changed last. It is null until the first change arrives.
     */
    public static String currentText;

    public final TextInputLayout textInputLayout =
            (TextInputLayout) itemView.findViewById(R.id.text_input_layout);

    public final EditText editText =
            (EditText) itemView.findViewById(R.id.edit_text);

    public final TextView helperText =
            (TextView) itemView.findViewById(R.id.helper_text);

    public final ImageButton clearButton =
            (ImageButton) itemView.findViewById(R.id.clear);

    public MissingVehicleTextHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_report_missing_vehicle);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable whileBind, Object item) {
        final MissingEmailItem missingItem = (MissingEmailItem) item;
        super.onBind(whileBind, missingItem);
        textInputLayout.setHint(missingItem.inputLayoutText);
        helperText.setText(missingItem.helperText);

        // textChanges emits the field's current text on subscribe, so currentText and the button
        // visibility are set right after bind, before any typing.
        Disposable d = com.jakewharton.rxbinding2.widget.RxTextView
                .textChanges(editText)
                .subscribe(new ClearButtonTextConsumer<>(this), v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d);
        v1.c.l0.a.b(d, whileBind);

        // A tap empties the field, and that empty text then flows through the text-change
        // subscription above.
        Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks(clearButton).subscribe(
            new ClearTextConsumer<>(this),
            v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d);
        v1.c.l0.a.b(subscribe, whileBind);
    }
}
