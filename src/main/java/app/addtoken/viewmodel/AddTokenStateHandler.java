/*
 * Translates each outcome of adding a charge token into the next AddTokenStep pushed to the view
 * model, logging every outcome first when isDebug is set. TokenAdded is unpacked into a
 * SuccessfullyScanned step. Unavailable, Skipped, Aborted and Cancelled each map to a fixed
 * singleton step.
 */
package app.addtoken.viewmodel;

import app.addtoken.viewmodel.AddChargeTokenViewModel.AddTokenStep;
import app.chargepoint.usecase.OutcomeSource.Outcome;
import app.common.state.ChargeToken;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class AddTokenStateHandler extends Lambda<Unit> implements Function1<Outcome, Unit> {
    public final AddChargeTokenViewModel viewModel;

    @Override
    public Unit invoke(Outcome obj) {
        Outcome outcome = (Outcome) obj;
        if (this.viewModel.isDebug) {
            this.viewModel.logger.debug(this.viewModel.logTag, "addChargeTokenToChargePoint " + outcome);
        }
        // Ready returns before any step is pushed, as does any outcome that no branch matches.
        if (i.a(outcome, Outcome.Ready.INSTANCE)) {
            return Unit.INSTANCE;
        }
        if (i.a(outcome, Outcome.Unavailable.INSTANCE)) {
            this.viewModel.pushStep(AddTokenStep.Scanning.INSTANCE);
        } else if (outcome instanceof Outcome.Finished.TokenAdded) {
            AddChargeTokenViewModel addTokenViewModel = this.viewModel;
            ChargeToken chargeToken = ((Outcome.Finished.TokenAdded) outcome).getChargeToken();
            Date date = chargeToken.date;
            i.b(date);
            // The date is handed on as its millisecond time from getTime, so a token dated at
            // epoch millisecond 1000 yields a step carrying 1000. A null date cannot get past this
            // call. The rfId goes in as the object, the name as its string value.
            addTokenViewModel.pushStep(new AddTokenStep.SuccessfullyScanned(chargeToken.rfId, chargeToken.tokenName.value, date.getTime()));
        } else if (i.a(outcome, Outcome.Finished.Skipped.INSTANCE)) {
            this.viewModel.pushStep(AddTokenStep.Error.INSTANCE);
        } else if (i.a(outcome, Outcome.Rejected.Aborted.INSTANCE)) {
            this.viewModel.pushStep(AddTokenStep.Done.INSTANCE);
        } else if (i.a(outcome, Outcome.Rejected.Cancelled.INSTANCE)) {
            this.viewModel.pushStep(AddTokenStep.Saving.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public AddTokenStateHandler(AddChargeTokenViewModel addTokenViewModel) {
        super(1);
        this.viewModel = addTokenViewModel;
    }
}
