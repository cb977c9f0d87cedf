/*
 * Callback that turns navigation results into cable states on the given view model. A forward
 * navigation sets the state to Unplugged and a back navigation sets it to Disconnected. Any other
 * result leaves the state unchanged, and Unit is returned in every case.
 */
package app.ralraren;

import app.chargepoint.usecase.Navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RalraRenStatusListener extends Lambda<Unit> implements Function1<Navigator.NavigationResult, Unit> {
    public final RalraRenViewModel viewModel;

    public RalraRenStatusListener(RalraRenViewModel ralraRenViewModel) {
        super(1);
        this.viewModel = ralraRenViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Navigator.NavigationResult navigationResult) {
        Navigator.NavigationResult navigationResult2 = navigationResult;
        if (Intrinsics.areEqual(navigationResult2, Navigator.NavigationResult.Navigated.Forward.INSTANCE)) {
            // For an Unplugged cable state, the cable event observer in this flow shows a generic
            // error dialog.
            this.viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Unplugged.INSTANCE);
        } else if (Intrinsics.areEqual(navigationResult2, Navigator.NavigationResult.Navigated.Back.INSTANCE)) {
            this.viewModel.cableStateData.setValue(RalraRenViewModel.CableState.Disconnected.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
