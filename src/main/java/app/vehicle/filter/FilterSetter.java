/*
 * RxJava consumer that writes each emitted optional name onto the presenter's current vehicle
 * selection, replacing the earlier name. A selection has to exist before the first emission.
 */
package app.vehicle.filter;

import app.optional.Optional;
import app.vehicle.filter.SetupVehiclePresenter.VehicleSelection;
import io.reactivex.functions.Consumer;

public final class FilterSetter<T> implements Consumer {
   public final SetupVehiclePresenter presenter;

   public FilterSetter(SetupVehiclePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public void accept(Object o) {
      this.set((Optional)o);
   }

   private void set(Optional name) {
      VehicleSelection selection = this.presenter.selection;
      x1.m.b.i.b(selection);
      selection.name = name;
   }
}
