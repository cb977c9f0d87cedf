/*
 * Applies a MoreViewModel.State2 to a LoginView2. Empty hides the spinner, Some shows a dialog
 * with the formatted vehicle name and the vehicle's model id, and Failed resets the view. Any
 * other State2 value changes nothing.
 */
package app.business.details;

import app.presentation.LoginView2;
import app.charging.session.MyVehicle;
import app.ext.common.CommonExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VehicleActionHandler extends Lambda<Unit> implements Function1<MoreViewModel.State2, Unit> {
    public final LoginView2 viewModel;

    public VehicleActionHandler(LoginView2 loginView) {
        super(1);
        this.viewModel = loginView;
    }

    @Override
    public Unit invoke(MoreViewModel.State2 obj) {
        MoreViewModel.State2 state = (MoreViewModel.State2) obj;
        if (x1.m.b.i.a(state, MoreViewModel.State2.Empty.INSTANCE)) {
            this.viewModel.hideSpinner();
        } else if (state instanceof MoreViewModel.State2.Some) {
            MyVehicle myVehicle = ((MoreViewModel.State2.Some) state).getValue();
            LoginView2 loginView = this.viewModel;
            String vehicleName = CommonExtensionsKt.formatVehicleName(myVehicle);
            x1.m.b.i.c(vehicleName, "VehicleUtil.formatVehicleName(selectedVehicle)");
            // String.valueOf turns the model id into text, so a model id of 42 reaches the dialog
            // as "42".
            loginView.showDialog(vehicleName, String.valueOf(myVehicle.model.id));
        } else if (x1.m.b.i.a(state, MoreViewModel.State2.Failed.INSTANCE)) {
            this.viewModel.reset();
        }
        return Unit.INSTANCE;
    }
}
