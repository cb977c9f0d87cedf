/*
 * Navigates from the charge point management screen to the "more" destination whenever the posted
 * ScreenEvent is anything other than Submission.Approved. An Approved event leaves the screen
 * unchanged.
 */
package cp.management.observers;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import app.chargepoint.usecase.PaymentScreen;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MoreNavigationObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public MoreNavigationObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        if (!Intrinsics.areEqual((PaymentScreen.ScreenEvent) value, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
            View view = this.fragment.getView();
            // The fragment must have a view when the event arrives, or checkNotNull throws before
            // navigation.
            Intrinsics.checkNotNull(view);
            Navigation.findNavController(view).navigate(R.id.action_hcChargePointManagementFragment_to_hc_more, null, null);
        }
    }
}
