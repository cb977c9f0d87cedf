/*
 * RxJava function that rebuilds the setup streams for a detail view from the presenter's current
 * selection. It reads the selection's model, edition, option set and name and passes them with the
 * view to SetupVehiclePresenter.mergeSetupStreams. A selection must already be stored on the
 * presenter, for example by ModelListConsumer, or reading its fields fails.
 */
package app.vehicle.filter;

import app.charging.session.Edition;
import app.charging.session.Model;
import app.charging.session.Option;
import app.presentation.ReportsView;
import app.vehicle.filter.SetupVehiclePresenter.VehicleSelection;
import io.reactivex.functions.Function;

import java.util.HashSet;

public final class DetailViewMapper2<T, R> implements Function {
   public final SetupVehiclePresenter presenter;

   public DetailViewMapper2(SetupVehiclePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object o) {
      return this.map((ReportsView)o);
   }

   private Object map(ReportsView detailView) {
      SetupVehiclePresenter presenter = this.presenter;
      VehicleSelection selection = presenter.selection;
      x1.m.b.i.b(selection);
      Model model = selection.model;
      // The field is read again before each access, so each value comes from whatever selection
      // the presenter holds at that moment.
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      Edition edition = selection.edition;
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      HashSet<Option> options = selection.options;
      selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      return SetupVehiclePresenter.mergeSetupStreams(presenter, detailView, model, edition, options, selection.name);
   }
}
