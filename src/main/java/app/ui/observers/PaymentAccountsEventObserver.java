/*
 * Drives the payment account flow of PaymentAccountsActivity from its state. Each of three states
 * logs a screen and puts a fragment in the activity's container, and Done finishes the activity.
 * Other states do nothing.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;

import app.addbankaccount.AddBankAccountDetailsFragment;
import app.addbankaccount.AddBillingFragment;
import app.addbankaccount.AddCreditCardDetailsFragment;
import app.business.details.AddPaymentAccountViewModel.PaymentAccountState;
import app.ext.common.CommonExtensionsKt;

public final class PaymentAccountsEventObserver implements Observer {
    public final PaymentAccountsActivity activity;

    @Override
    public void onChanged(Object o) {
        PaymentAccountState state = (PaymentAccountState) o;
        // State names do not match the screens: Submitting leads to bank account details and
        // Loading leads to credit card details.
        if (state instanceof PaymentAccountState.Idle) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "activate_token_add_payment_address");
            PaymentAccountsActivity activity = this.activity;
            // Billing is the first screen, so it is passed false for the back-stack flag; the bank
            // account and credit card screens pass true.
            CommonExtensionsKt.replaceFragment(activity, PaymentAccountsActivity.getFragmentContainer(activity), new AddBillingFragment(), false);
        } else if (state instanceof PaymentAccountState.Submitting) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "activate_token_add_payment_account");
            PaymentAccountsActivity activity = this.activity;
            CommonExtensionsKt.replaceFragment(activity, PaymentAccountsActivity.getFragmentContainer(activity), new AddBankAccountDetailsFragment(), true);
        } else if (state instanceof PaymentAccountState.Loading) {
            this.activity.getScreenAnalytics().trackScreen(this.activity, "activate_token_add_credit_card");
            PaymentAccountsActivity activity = this.activity;
            CommonExtensionsKt.replaceFragment(activity, PaymentAccountsActivity.getFragmentContainer(activity), new AddCreditCardDetailsFragment(), true);
        } else if (state instanceof PaymentAccountState.Done) {
            // Done closes the activity without any tracking.
            this.activity.finish();
        }

    }

    public PaymentAccountsEventObserver(PaymentAccountsActivity activity) {
        this.activity = activity;
    }
}
