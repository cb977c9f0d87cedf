/*
 * Shows one payment account row and reports which account the user selects. Binding fills in the
 * holder name, e-mail, account number and address and checks the radio button when the account is
 * the default. It then wires two streams: taps on the whole row are passed, after
 * NotCheckedPredicate, to CheckRadioAction with the radio button. The button's later checked
 * changes are filtered and mapped through ButtonSelector into the static paymentRelay, which every
 * row shares.
 */
package app.ui.holders;

import android.widget.RadioButton;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import app.charging.session.PaymentId;
import app.business.items.PaymentAccountItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public final class PaymentAccountHolder extends DisposingItemHolder {

    /**
     * Shared by all instances; PublishRelay replays nothing to late subscribers.
     */
    public static final PublishRelay<PaymentId> paymentRelay = PublishRelay.create();
    public static final Observable<PaymentId> payments = paymentRelay;

    public PaymentAccountHolder(HolderInflater inflater) {
        super(inflater, R.layout.item_payment_account);
    }

    public static final PaymentAccountHolder placeholder = null;

    @Override
    public void onBind(CompositeDisposable whileBound, Object item) {
        super.onBind(whileBound, item);
        final PaymentAccountItem paymentIt = (PaymentAccountItem) item;

        TextView holderName = itemView.findViewById(R.id.holder_name);
        TextView emailAddress = itemView.findViewById(R.id.email_address);
        TextView accountNumber = itemView.findViewById(R.id.account_number);
        TextView address = itemView.findViewById(R.id.combined_address);

        holderName.setText(paymentIt.holderName);
        emailAddress.setText(paymentIt.email);
        accountNumber.setText(paymentIt.accountNumber);
        address.setText(paymentIt.formattedAddress);

        RadioButton radioButton = itemView.findViewById(R.id.radio_button);

        // This runs before the checked-change stream is built, and that stream skips its initial
        // value. Restoring the default state therefore emits no selection.
        radioButton.setChecked(paymentIt.isDefault);

        Observable<Object> clicks = RxView.clicks(itemView)
            .filter(new NotCheckedPredicate<>(radioButton));

        // The row's tap stream, a CheckRadioAction holding the radio button, and whileBound are
        // passed on together.
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new CheckRadioAction(radioButton), null, null, 6), whileBound);

        Observable<PaymentId> radioButtonSelected = RxCompoundButton.checkedChanges(radioButton)
            .skipInitialValue()
            .filter(IsTruePredicate.INSTANCE)
            .map(new ButtonSelector<>(paymentIt));

        // The selection stream reaches paymentRelay through ItemRelayForwarder.
        v1.c.l0.a.b(v1.c.n0.a.e(radioButtonSelected, new ItemRelayForwarder(paymentRelay), null, null, 6), whileBound);
    }
}
