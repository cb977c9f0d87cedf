/*
 * For each Model, asks the setup presenter's ConnectorView for setFilters(true, hasNoVehicles())
 * and flat-maps every resulting view through a DetailViewMapper that carries that model.
 */
package app.vehicle.filter;

import app.charging.session.Model;
import app.presentation.ConnectorView;
import io.reactivex.functions.Function;

public final class ModelMapper<T, R> implements Function {
    public final SetupVehiclePresenter.ParentPresenter parent;

    public ModelMapper(SetupVehiclePresenter.ParentPresenter parentPresenter) {
        this.parent = parentPresenter;
    }

    @Override
    public Object apply(Object o) {
        Model model = (Model) o;
        x1.m.b.i.d(model, "model");
        SetupVehiclePresenter setupPresenter = this.parent.presenter;
        // Errors are not delayed, and inner streams run with no concurrency limit.
        return ((ConnectorView) setupPresenter.view).setFilters(true, setupPresenter.hasNoVehicles()).flatMap(new DetailViewMapper<>(this, model), false, Integer.MAX_VALUE);
    }
}
