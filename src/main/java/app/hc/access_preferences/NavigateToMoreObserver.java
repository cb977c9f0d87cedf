/*
 * Reacts to payment screen events for the access-preferences fragment. Every event other than
 * Submission.Approved sends the user from that fragment to the more screen through the Navigation
 * component. Approved leaves the screen as it is.
 */
package app.hc.access_preferences;

import android.os.Bundle;
import android.view.View;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;

import app.chargepoint.usecase.PaymentScreen;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMoreObserver<T> implements Observer<PaymentScreen.ScreenEvent> {
    public final HcChargePointAccessPreferenceFragment fragment;

    public NavigateToMoreObserver(HcChargePointAccessPreferenceFragment hcChargePointAccessPreferenceFragment) {
        this.fragment = hcChargePointAccessPreferenceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(PaymentScreen.ScreenEvent screenEvent) {
        PaymentScreen.ScreenEvent screenEvent2 = screenEvent;
        if (!Intrinsics.areEqual(screenEvent2, PaymentScreen.ScreenEvent.Submission.Approved.INSTANCE)) {
            // The fragment must still have a view when the event arrives. checkNotNull throws if
            // getView returns null, for example after the view was destroyed.
            View view = this.fragment.getView();
            Intrinsics.checkNotNull(view);
            NavController findNavController = Navigation.findNavController(view);
            int i = R.id.action_hcChargePointAccessPreferenceFragment_to_hc_more;
            // No arguments and no navigation options are passed.
            findNavController.navigate(i, (Bundle) null, (NavOptions) null);
        }
    }
}
