/*
 * Turns each checkout UI action into a fragment swap in the order-charge-card activity's
 * container. Start shows product selection, Cancel shows the billing fragment and Dismiss shows
 * the order-accepted fragment. Any other action changes nothing.
 */
package app.ui.observers;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.mobile.activity.OrderChargeCardActivity;

import app.addbankaccount.AddBillingFragment2;
import app.addbankaccount.ChooseChargeCardProductFragment;
import app.addbankaccount.OrderAcceptedFragment;
import app.business.details.CheckoutViewModel;
import app.ext.common.CommonExtensionsKt;

public final class ChargeCardActionObserver implements Observer {
    public final OrderChargeCardActivity activity;

    public ChargeCardActionObserver(OrderChargeCardActivity orderChargeCardActivity) {
        this.activity = orderChargeCardActivity;
    }

    @Override
    public void onChanged(Object o) {
        CheckoutViewModel.UiAction it = (CheckoutViewModel.UiAction) o;
        // Actions are matched with instanceof, so a null value matches no branch and nothing is
        // replaced.
        if (it instanceof CheckoutViewModel.UiAction.Start) {
            OrderChargeCardActivity orderChargeCardActivity = this.activity;
            // Start and Dismiss pass false as the last replaceFragment argument while Cancel
            // passes true, so only the Cancel swap differs in that flag.
            CommonExtensionsKt.replaceFragment(orderChargeCardActivity, OrderChargeCardActivity.getFragmentContainer(orderChargeCardActivity), new ChooseChargeCardProductFragment(), false);
            return;
        }
        if (it instanceof CheckoutViewModel.UiAction.Cancel) {
            OrderChargeCardActivity orderChargeCardActivity2 = this.activity;
            CommonExtensionsKt.replaceFragment(orderChargeCardActivity2, OrderChargeCardActivity.getFragmentContainer(orderChargeCardActivity2), new AddBillingFragment2(), true);
        } else if (it instanceof CheckoutViewModel.UiAction.Dismiss) {
            OrderChargeCardActivity orderChargeCardActivity3 = this.activity;
            CommonExtensionsKt.replaceFragment(orderChargeCardActivity3, OrderChargeCardActivity.getFragmentContainer(orderChargeCardActivity3), new OrderAcceptedFragment(), false);
        }
    }
}
