/*
 * Hands each charge point ViewState to the view's showRecord, logging it first when debugging is
 * on.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;

import app.addbankaccount.BaseBindingFragment;
import app.home.chargepoint.viewmodel.ChargePointViewModel.ViewState;
import app.presentation.CardView3;

import x1.m.b.i;

public final class ChargePointStatusObserver<T> implements Observer {
    public final HCMyChargePointFragment fragment;

    public ChargePointStatusObserver(HCMyChargePointFragment hCMyChargePointFragment) {
        this.fragment = hCMyChargePointFragment;
    }

    @Override
    public void onChanged(Object value) {
        ViewState viewState2 = (ViewState) value;
        BaseBindingFragment baseBindingFragment = this.fragment;
        // Logs only when the fragment's debugEnabled flag is set, using the fragment's own logger
        // and tag. Because the log line comes before the view update, a value shows up in the log
        // even if showRecord then fails.
        if (baseBindingFragment.debugEnabled) {
            baseBindingFragment.logger.d(baseBindingFragment.logTag, "chargePointStatusLiveData: " + viewState2);
        }
        CardView3 hcMyChargePointView = this.fragment.getHcMyChargePointView();
        i.c(viewState2, "it");
        hcMyChargePointView.showRecord(viewState2);
    }
}
