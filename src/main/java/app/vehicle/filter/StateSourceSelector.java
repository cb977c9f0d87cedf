/*
 * RxJava function that picks the source of the vehicle state for a filter id. Unspecified yields
 * at once the TimedLabel captured at construction. ById maps the presenter's primaryVehicles
 * stream through VehicleItemMapper and takes its first item, which is the same chain
 * VehicleStateLoader builds.
 */
package app.vehicle.filter;

import app.charging.items.TimedLabel;
import app.vehicle.VehicleFilter.Id;
import io.reactivex.functions.Function;

public final class StateSourceSelector<T, R> implements Function {
   public final TimedLabel state;
   public final VehicleStateLoader loader;

   public StateSourceSelector(TimedLabel state, VehicleStateLoader loader) {
      this.state = state;
      this.loader = loader;
   }

   @Override
   public Object apply(Object o) {
      return this.select((Id)o);
   }

   private io.reactivex.Single select(Id id) {
      io.reactivex.Single single;
      if (x1.m.b.i.a(id, Id.Unspecified.INSTANCE)) {
         single = io.reactivex.Single.just(this.state);
      } else {
         if (!(id instanceof Id.ById)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         VehicleStateLoader loader = this.loader;
         // firstOrError makes the Single fail if primaryVehicles completes without an item.
         single = loader.presenter.primaryVehicles.map(new VehicleItemMapper<>(loader)).firstOrError();
      }

      return single;
   }
}
