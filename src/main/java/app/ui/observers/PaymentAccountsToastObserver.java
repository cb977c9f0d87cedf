/*
 * Shows each emitted Error as a toast of its string resource. Null values are skipped.
 */
package app.ui.observers;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.brinobex.presentation.mobile.activity.PaymentAccountsActivity;

import app.business.details.AddPaymentAccountViewModel.Error;

public final class PaymentAccountsToastObserver implements Observer {
    public final PaymentAccountsActivity activity;

    @Override
    public void onChanged(Object o) {
        Error it = (Error) o;
        if (it != null) {
            PaymentAccountsActivity activity = this.activity;
            int stringResId = it.getStringResId();
            // The message is resolved to text from the activity's resources before the toast is
            // built.
            Toast.makeText(activity, activity.getResources().getString(stringResId), 0).show();
        }

    }

    public PaymentAccountsToastObserver(PaymentAccountsActivity activity) {
        this.activity = activity;
    }
}
