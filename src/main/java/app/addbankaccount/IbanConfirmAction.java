package app.addbankaccount;

import android.widget.Toast;

import app.business.details.AddPaymentAccountViewModel;
import app.charging.ui.AddBankAccountPresenter;
import com.brinobex.businessapp.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that receives a boolean and either shows the account details form or stores a
 * direct-debit method and confirms it.
 */
public final class IbanConfirmAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AddBankAccountDetailsFragment owner;
    public final String iban;

    public IbanConfirmAction(final AddBankAccountDetailsFragment fragment, final String str) {
        super(1);
        owner = fragment;
        iban = str;
    }

    @Override
    public Unit invoke(Boolean item) {
        final Boolean it = item;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // True keeps the user on the form. The BIC field is shown with the stored BIC and holder
        // name, and a toast says the BIC could not be found.
        if (it.booleanValue()) {
            AddBankAccountPresenter addBankAccountDetailsView = (AddBankAccountPresenter) owner.getAddBankAccountDetailsView();
            String bicText = AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) owner).bicText;
            String label = AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) owner).label;
            ((AddBankAccountPresenter) addBankAccountDetailsView).showAccountDetails(bicText, label, true);
            // The duration argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(owner.getContext(), owner.getString(R.string.rba_could_not_find_bic), 0).show();
        } else {
            AddBankAccountDetailsFragment addBankAccountDetailsFragment = owner;
            AddPaymentAccountViewModel addPaymentAccountViewModel = addBankAccountDetailsFragment.sharedViewModel;
            // The shared view model is a late-initialised property, so reading it before
            // assignment throws instead of returning null.
            if (addPaymentAccountViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            }
            String bicValue = AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) addBankAccountDetailsFragment).bicValue;
            // Both bic and accountHolderName must already be set by the form; a null here throws
            // before any payment method is built.
            Intrinsics.checkNotNull(bicValue);
            String str = AddBankAccountDetailsFragment.getViewModel((AddBankAccountDetailsFragment) owner).label;
            Intrinsics.checkNotNull(str);
            AddPaymentAccountViewModel paymentAccountViewModel = addPaymentAccountViewModel;
            String iban = this.iban;
            Intrinsics.checkNotNullParameter(iban, "iban");
            Intrinsics.checkNotNullParameter(bicValue, "bic");
            Intrinsics.checkNotNullParameter(str, "holderName");
            // The payment method must be assigned before the null check below, which gates the
            // analytics event and confirmation.
            paymentAccountViewModel.setPaymentMethod(new AddPaymentAccountViewModel.PaymentMethod.DirectDebit(iban, bicValue, str));
            AddPaymentAccountViewModel sharedViewModel = owner.sharedViewModel;
            if (sharedViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedViewModel");
            }
            Intrinsics.checkNotNullParameter(new Object(), "obj");
            // Only proceed once a payment method has been set
            if (sharedViewModel.getPaymentMethod() != null) {
                // The analytics event is logged before confirming, so it is recorded even if
                // confirmation fails.
                sharedViewModel.appAnalytics.trackClick("charge_card_activation", "confirm_direct_debit");
                sharedViewModel.submit();
            }
        }
        return Unit.INSTANCE;
    }
}
