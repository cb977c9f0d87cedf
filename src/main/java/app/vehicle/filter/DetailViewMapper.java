/*
 * Maps each ReportsView emission to the setup presenter's merged stream for one captured Model,
 * reaching that presenter through the ModelMapper that created this mapper.
 */
package app.vehicle.filter;

import app.charging.session.Model;
import app.optional.Optional.None;
import app.presentation.ReportsView;
import io.reactivex.functions.Function;

public final class DetailViewMapper<T, R> implements Function {
    public final Model model;
    public final ModelMapper modelMapper;

    public DetailViewMapper(ModelMapper modelMapper, Model model) {
        this.modelMapper = modelMapper;
        this.model = model;
    }

    @Override
    public Object apply(Object o) {
        ReportsView reportsView = (ReportsView) o;
        x1.m.b.i.d(reportsView, "modelDetailView");
        SetupVehiclePresenter setupPresenter = this.modelMapper.parent.presenter;
        Model model = this.model;
        x1.m.b.i.c(model, "model");
        // Only the edition at index 0 is passed, so the model needs at least one edition. The last
        // two arguments are fixed to null and None.
        return SetupVehiclePresenter.mergeSetupStreams(setupPresenter, reportsView, model, this.model.editions.get(0), null, None.INSTANCE);
    }
}
