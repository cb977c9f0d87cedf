/*
 * Passes every AccessPreferenceState change to the fragment's charge point view through
 * selectRecord. Unlike AddCardDialogAction, it filters out no state; each value reaches the view.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.home.chargepoint.viewmodel.ChargePointViewModel.AccessPreferenceState;
import app.presentation.CardView3;

import x1.m.b.i;

public final class ChargePointObserver<T> implements Observer {
    public final HCMyChargePointFragment fragment;

    public ChargePointObserver(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public void onChanged(Object value) {
        AccessPreferenceState accessPreferenceState2 = (AccessPreferenceState) value;
        CardView3 hcMyChargePointView = this.fragment.getHcMyChargePointView();
        i.c(accessPreferenceState2, "it");
        hcMyChargePointView.selectRecord(accessPreferenceState2);
    }
}
