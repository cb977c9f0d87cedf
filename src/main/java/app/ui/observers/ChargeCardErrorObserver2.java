/*
 * Shows a short generic try-again toast on the order-charge-card activity whenever the observed
 * checkout event is Idle, and ignores every other event.
 */
package app.ui.observers;

import android.widget.Toast;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;

import app.business.details.CheckoutViewModel;

public final class ChargeCardErrorObserver2 implements Observer {
    public final OrderChargeCardActivity activity;

    public ChargeCardErrorObserver2(OrderChargeCardActivity orderChargeCardActivity) {
        this.activity = orderChargeCardActivity;
    }

    @Override
    public void onChanged(Object o) {
        // The cast runs before instanceof, so a value that is not a UiEvent2 throws
        // ClassCastException, while null passes the cast and shows no toast.
        if ((CheckoutViewModel.UiEvent2) o instanceof CheckoutViewModel.UiEvent2.Idle) {
            OrderChargeCardActivity orderChargeCardActivity = this.activity;
            Toast.makeText(orderChargeCardActivity, orderChargeCardActivity.getResources().getString(R.string.general_error_please_try_again), 0).show();
        }
    }
}
