package app.business.details;

import app.main.business.view.LoginView;
import app.charging.session.MyVehicle;
import app.main.util.VehicleUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Renders the vehicle state: empty hides the spinner, a vehicle opens the dialog, and failure
 * resets.
 */
public final class VehicleActionHandler extends x1.m.b.j<Unit> implements Function1<MoreViewModel.VehicleState, Unit> {
    public final LoginView viewModel;

    public VehicleActionHandler(LoginView loginView) {
        super(1);
        this.viewModel = loginView;
    }

    @Override
    public Unit invoke(MoreViewModel.VehicleState obj) {
        MoreViewModel.VehicleState state = (MoreViewModel.VehicleState) obj;
        if (x1.m.b.i.a(state, MoreViewModel.VehicleState.Empty.INSTANCE)) {
            this.viewModel.hideSpinner();
        } else if (state instanceof MoreViewModel.VehicleState.Some) {
            MyVehicle myVehicle = ((MoreViewModel.VehicleState.Some) state).vehicle;
            LoginView loginView = this.viewModel;
            String vehicleName = VehicleUtil.formatVehicleName(myVehicle);
            x1.m.b.i.c(vehicleName, "VehicleUtil.formatVehicleName(selectedVehicle)");
            loginView.showDialog(vehicleName, myVehicle.model.id);
        } else if (x1.m.b.i.a(state, MoreViewModel.VehicleState.Failed.INSTANCE)) {
            this.viewModel.reset();
        }
        return Unit.INSTANCE;
    }
}
