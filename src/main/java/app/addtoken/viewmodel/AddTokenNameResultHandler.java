/*
 * Handles the result of saving a token name. A Saved result pushes the Error step to the view
 * model, the same step that AddTokenFlowObserver answers by finishing its activity. A Failed
 * result is only logged, together with its error, when isDebug is set.
 */
package app.addtoken.viewmodel;

import app.addtoken.viewmodel.AddChargeTokenViewModel.AddTokenStep;
import app.chargepoint.usecase.Saver.SaveResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class AddTokenNameResultHandler extends Lambda<Unit> implements Function1<SaveResult, Unit> {
    public final AddChargeTokenViewModel viewModel;

    @Override
    public Unit invoke(SaveResult obj) {
        SaveResult saveResult = (SaveResult) obj;
        if (i.a(saveResult, SaveResult.Saved.INSTANCE)) {
            this.viewModel.pushStep(AddTokenStep.Error.INSTANCE);
        } else if (saveResult instanceof SaveResult.Failed) {
            // Failed pushes no step, and a result that is neither Saved nor Failed is ignored too.
            if (this.viewModel.isDebug) {
                this.viewModel.logger.errorWithThrowable(this.viewModel.logTag, " error to add token name: " + ((SaveResult.Failed) saveResult).getError().getMessage(), ((SaveResult.Failed) saveResult).getError());
            }
        }
        return Unit.INSTANCE;
    }

    public AddTokenNameResultHandler(AddChargeTokenViewModel addTokenViewModel) {
        super(1);
        this.viewModel = addTokenViewModel;
    }
}
