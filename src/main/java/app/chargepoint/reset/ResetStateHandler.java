/*
 * Maps each charge event from a ChargeStreamSource to a reset step on a ChargeResetViewModel.
 * ChargeStarted moves to ResetDone unless the step is already ResetDone. ChargeStopped moves to
 * ResetFailed, ChargeQueued to Idle and ChargeCancelled to Confirm. Any other event leaves the
 * step as it is. When the view model's isDebug flag is set, the event is logged under the view
 * model's tag before it is handled, and every call returns Unit.
 */
package app.chargepoint.reset;

import app.chargepoint.usecase.ChargeStreamSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ResetStateHandler extends Lambda<Unit> implements Function1<ChargeStreamSource.ChargeEvent, Unit> {
    public final ChargeResetViewModel viewModel;

    public ResetStateHandler(ChargeResetViewModel chargeResetViewModel) {
        super(1);
        this.viewModel = chargeResetViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ChargeStreamSource.ChargeEvent chargeEvent) {
        ChargeStreamSource.ChargeEvent chargeEvent2 = chargeEvent;
        ChargeResetViewModel chargeResetViewModel = this.viewModel;
        if (chargeResetViewModel.isDebug) {
            chargeResetViewModel.logger.debug(chargeResetViewModel.tag, "resetChargePoint " + chargeEvent2);
        }
        if (i.a(chargeEvent2, ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStarted.INSTANCE)) {
            ChargeResetViewModel.ResetStep currentStep = this.viewModel.getSteps().getValue();
            ChargeResetViewModel.ResetStep.ResetDone resetDone = ChargeResetViewModel.ResetStep.ResetDone.INSTANCE;
            // Skips the write when the current step already equals ResetDone, so a repeated
            // ChargeStarted does not set the same step again.
            if (!i.a(currentStep, resetDone)) {
                this.viewModel.setStep(resetDone);
            }
        } else if (i.a(chargeEvent2, ChargeStreamSource.ChargeEvent.ChargeActive.ChargeStopped.INSTANCE)) {
            this.viewModel.setStep(ChargeResetViewModel.ResetStep.ResetFailed.INSTANCE);
        } else if (i.a(chargeEvent2, ChargeStreamSource.ChargeEvent.ChargeInactive.ChargeQueued.INSTANCE)) {
            // Unlike the other three branches, this one writes resetStepState directly instead of
            // calling setStep.
            this.viewModel.resetStepState.setValue(ChargeResetViewModel.ResetStep.Idle.INSTANCE);
        } else if (i.a(chargeEvent2, ChargeStreamSource.ChargeEvent.ChargeInactive.ChargeCancelled.INSTANCE)) {
            this.viewModel.setStep(ChargeResetViewModel.ResetStep.Confirm.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
