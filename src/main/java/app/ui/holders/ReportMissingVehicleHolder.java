/*
 * Renders a text input row for naming a missing vehicle. bind sets the hint, the helper text and
 * any known vehicle name, then subscribes to text changes and to the clear button for the life of
 * that bind. lastEnteredText and the relay are static, so this text state is shared by every
 * instance rather than kept per row.
 */
package app.ui.holders;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.business.items.MissingVehicleItem;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class ReportMissingVehicleHolder extends DisposingItemHolder<MissingVehicleItem> {
    /**
     * Holds the last vehicle name seen by bind; this method writes it only when the item carries a
     * name.
     */
    public static String lastEnteredText;
    public static final ReportMissingVehicleHolder INSTANCE = null;
    public static final PublishRelay<String> relay;
    public static final Observable<String> textChanges;
    /**
     * Field initializers run after the super constructor has inflated itemView, so these lookups
     * find the row's views.
     */
    public final TextInputLayout textInputLayout = (TextInputLayout) itemView.findViewById(R.id.text_input_layout);
    public final EditText editText = (EditText) itemView.findViewById(R.id.edit_text);
    public final TextView helperText = (TextView) itemView.findViewById(R.id.helper_text);
    public final ImageButton clearButton = (ImageButton) itemView.findViewById(R.id.clear);

    static {
        PublishRelay<String> stringRelay = PublishRelay.create();
        relay = stringRelay;
        textChanges = relay;
    }

    public ReportMissingVehicleHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_report_missing_vehicle);
    }

    @Override
    public void onBind(CompositeDisposable whileBind, MissingVehicleItem item) {
        super.onBind(whileBind, item);
        textInputLayout.setHint(item.inputLayoutText);
        helperText.setText(item.helperText);
        String vehicleName = item.vehicleName;
        // When the item has no name, the field keeps whatever text it already shows.
        if (vehicleName != null) {
            lastEnteredText = vehicleName;
            editText.setText(vehicleName);
        }

        // This is subscribed after setText. textChanges emits the current text on subscribe, so
        // TextChangeConsumer first sees the name just set.
        Disposable viewModelDisposable = RxTextView.textChanges(editText)
                .subscribe(new TextChangeConsumer<>(this));
        v1.c.l0.a.b(viewModelDisposable, whileBind);

        Disposable clearButtonDisposable = RxView.clicks(clearButton)
                .subscribe(new ClearClickConsumer<>(this));
        // Both disposables are passed along with whileBind, the scope the base class clears on the
        // next bind or on unbind.
        v1.c.l0.a.b(clearButtonDisposable, whileBind);
    }
}
