/*
 * Callback that maps wizard steps to cable states on the given view model. The late middle stage
 * sets Unplugged, the early middle stage sets Plugged and the start stage sets Disconnected. Any
 * other step is ignored.
 */
package app.ralraren;

import app.chargepoint.usecase.Wizard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RalraRenTokenResultListener extends Lambda<Unit> implements Function1<Wizard.WizardStep, Unit> {
    public final RalraRenViewModel viewModel;

    public RalraRenTokenResultListener(RalraRenViewModel ralraRenViewModel) {
        super(1);
        this.viewModel = ralraRenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Wizard.WizardStep wizardStep) {
        Wizard.WizardStep wizardStep2 = wizardStep;
        // Nested stage singletons are compared by equality, so Middle.Late and Middle.Early are
        // told apart even though both are middle stages.
        if (Intrinsics.areEqual(wizardStep2, Wizard.WizardStep.Stage.Middle.Late.INSTANCE)) {
            this.viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Unplugged.INSTANCE);
        } else if (Intrinsics.areEqual(wizardStep2, Wizard.WizardStep.Stage.Middle.Early.INSTANCE)) {
            this.viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Plugged.INSTANCE);
        } else if (Intrinsics.areEqual(wizardStep2, Wizard.WizardStep.Stage.Start.INSTANCE)) {
            this.viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Disconnected.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
