/*
 * Click listener that closes the payment accounts activity by finishing it. The clicked view is
 * ignored, so the listener can be attached to any close control.
 */
package app.ui.observers;

import android.view.View;

import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;

public final class PaymentAccountsCloseListener implements View.OnClickListener {
    public final PaymentAccountsActivity activity;

    public PaymentAccountsCloseListener(PaymentAccountsActivity paymentAccountsActivity) {
        this.activity = paymentAccountsActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
