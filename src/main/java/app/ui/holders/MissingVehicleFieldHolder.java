/*
 * Shows a text input row for a MissingAdditionalInfoItem. On bind it fills the hint and helper
 * text and sets up two subscriptions: text changes go to SearchTextConsumer and clear-button taps
 * go to ClearSearchConsumer, both given this holder. Each subscription is passed with whileBind to
 * v1.c.l0.a.b.
 */
package app.ui.holders;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.business.items.MissingAdditionalInfoItem;

import io.reactivex.disposables.Disposable;

public final class MissingVehicleFieldHolder extends DisposingItemHolder {
    /**
     * Static, so a single value is shared by every instance of this holder.
     */
    public static String lastText;

    /**
     * Field initializers run after the superclass constructor returns, so itemView is read only
     * once the super call has finished.
     */
    public final TextInputLayout textInputLayout =
            (TextInputLayout) itemView.findViewById(R.id.text_input_layout);

    public final EditText editText =
            (EditText) itemView.findViewById(R.id.edit_text);

    public final TextView helperText =
            (TextView) itemView.findViewById(R.id.helper_text);

    public final ImageButton clearButton =
            (ImageButton) itemView.findViewById(R.id.clear);

    public MissingVehicleFieldHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_report_missing_vehicle);
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable whileBind, Object item) {
        final MissingAdditionalInfoItem missingItem = (MissingAdditionalInfoItem) item;
        super.onBind(whileBind, missingItem);
        textInputLayout.setHint(missingItem.inputLayoutText);
        helperText.setText(missingItem.helperText);

        // The last three arguments fill RxJava's onError, onComplete and onSubscribe slots of
        // subscribe.
        Disposable d = com.jakewharton.rxbinding2.widget.RxTextView
                .textChanges(editText)
                .subscribe(new SearchTextConsumer<>(this), v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d);
        v1.c.l0.a.b(d, whileBind);

        // Each tap on the clear button is handed to ClearSearchConsumer with this holder.
        Disposable subscribe = com.jakewharton.rxbinding2.view.RxView.clicks(clearButton).subscribe(
            new ClearSearchConsumer<>(this),
            v1.c.i0.b.a.e, v1.c.i0.b.a.c, v1.c.i0.b.a.d);
        v1.c.l0.a.b(subscribe, whileBind);
    }
}
