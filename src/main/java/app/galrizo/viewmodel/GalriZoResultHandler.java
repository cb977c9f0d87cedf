/*
 * Handles the activation result. Charged tracks a successful activation, posts ShowSettings and
 * sets the state to Cancelled, which GalriZoFlowObserver turns into navigation to the success
 * dialog. Declined tracks an unsuccessful activation, then posts true to the loading data and
 * ShowSettings to the events. Any other result does nothing.
 */
package app.galrizo.viewmodel;

import app.galrizo.viewmodel.ChargePointAuthViewModel.AuthEvent;
import app.galrizo.viewmodel.ChargePointAuthViewModel.AuthState;
import app.chargepoint.usecase.Charger.ChargeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class GalriZoResultHandler extends Lambda<Unit> implements Function1<ChargeResult, Unit> {
    public final ChargePointAuthViewModel viewModel;

    @Override
    public Unit invoke(ChargeResult obj) {
        ChargeResult chargeResult = (ChargeResult) obj;
        // Charged is matched by type, so any Charged instance takes this branch, whatever data it
        // carries.
        if (chargeResult instanceof ChargeResult.Charged) {
            this.viewModel.appAnalytics.trackClick("activate_cp", "successful_cp_activation");
            this.viewModel.mutableEvent.postValue(AuthEvent.ShowSettings.INSTANCE);
            this.viewModel.mutableState.postValue(AuthState.Cancelled.INSTANCE);
        } else if (i.a(chargeResult, ChargeResult.Declined.INSTANCE)) {
            this.viewModel.appAnalytics.trackClick("activate_cp", "unsuccessful_cp_activation");
            this.viewModel.mutableLoading.postValue(Boolean.TRUE);
            this.viewModel.mutableEvent.postValue(AuthEvent.ShowSettings.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public GalriZoResultHandler(ChargePointAuthViewModel chargePointAuthViewModel) {
        super(1);
        this.viewModel = chargePointAuthViewModel;
    }
}
