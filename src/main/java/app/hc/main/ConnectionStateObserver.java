/*
 * Drives the More screen's dialog from ScreenEvent values. An Approved submission only hides the
 * spinner, and every other event, pending and loading ones included, calls dismissDialog.
 */
package app.hc.main;

import androidx.lifecycle.Observer;
import com.brinobex.presentation.hc.main.HCMoreFragment;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import x1.m.b.i;

public final class ConnectionStateObserver<T> implements Observer {
    public final HCMoreFragment fragment;

    public ConnectionStateObserver(HCMoreFragment hCMoreFragment) {
        this.fragment = hCMoreFragment;
    }

    @Override
    public void onChanged(Object value) {
        ScreenEvent screenEvent2 = (ScreenEvent) value;
        if (i.a(screenEvent2, ScreenEvent.Submission.Approved.INSTANCE)) {
            this.fragment.getHcMoreView().hideSpinner();
        } else {
            this.fragment.getHcMoreView().dismissDialog();
        }
    }
}
