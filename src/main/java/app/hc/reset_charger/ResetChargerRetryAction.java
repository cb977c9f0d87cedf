/*
 * Retry callback for the reset error dialog. It reaches the activity through its owning observer
 * and sets the reset view model's step to ResetFailed, which the observer answers by requesting a
 * new reset. The activity's viewModel must already be set, or an uninitialized-property exception
 * is thrown.
 */
package app.hc.reset_charger;

import app.chargepoint.reset.ChargeResetViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetChargerRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final ResetChargerEventObserver owner;

    public ResetChargerRetryAction(ResetChargerEventObserver resetChargerEventObserver) {
        super(0);
        this.owner = resetChargerEventObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        ChargeResetViewModel chargeResetViewModel = this.owner.activity.viewModel;
        if (chargeResetViewModel != null) {
            chargeResetViewModel.setStep(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewmodel");
        throw null;
    }
}
