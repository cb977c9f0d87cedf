/*
 * Passes each SerialState emitted for the charge point to the fragment's charge point view through
 * showDetail. The view is looked up again from the fragment on every change.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.home.chargepoint.viewmodel.ChargePointViewModel.SerialState;
import app.presentation.CardView3;

import x1.m.b.i;

public final class ChargePointEventObserver<T> implements Observer {
    public final HCMyChargePointFragment fragment;

    public ChargePointEventObserver(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public void onChanged(Object value) {
        SerialState serialState2 = (SerialState) value;
        CardView3 hcMyChargePointView = this.fragment.getHcMyChargePointView();
        i.c(serialState2, "it");
        hcMyChargePointView.showDetail(serialState2);
    }
}
