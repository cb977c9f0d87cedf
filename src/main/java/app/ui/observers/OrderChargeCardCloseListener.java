/*
 * Click listener that closes the order-charge-card activity by finishing it. The clicked view is
 * ignored, so the listener can be attached to any close control.
 */
package app.ui.observers;

import android.view.View;

import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;

public final class OrderChargeCardCloseListener implements View.OnClickListener {
    public final OrderChargeCardActivity activity;

    public OrderChargeCardCloseListener(OrderChargeCardActivity orderChargeCardActivity) {
        this.activity = orderChargeCardActivity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.finish();
    }
}
