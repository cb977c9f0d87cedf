/*
 * Observer of screen events that navigates from the charging schedules screen to the more
 * destination whenever an event other than an approved submission arrives.
 */
package app.hc.scheduling.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChargingSchedulesNavigationObserver<T> implements Observer {

    public final HcChargingSchedulesFragment fragment;

    public ChargingSchedulesNavigationObserver(HcChargingSchedulesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ScreenEvent it1 = (ScreenEvent) o;
        ScreenEvent it = it1;
        // Approved is the only event that keeps the current screen. Every other event navigates,
        // including null, because areEqual(null, Approved) is false.
        if (!Intrinsics.areEqual(it, ScreenEvent.Submission.Approved.INSTANCE)) {
            View v2 = fragment.getView();
            // The fragment must still have its view, otherwise this throws.
            Intrinsics.checkNotNull(v2);
            Navigation.findNavController(v2).navigate(R.id.action_hcChargingSchedulesFragment_to_hc_more, null, null);
        }
    }
}
