/*
 * RxJava function that picks where a filter result's filter is saved, based on its id. Unspecified
 * goes to the all-vehicles save use case, and ById goes to the per-vehicle use case with that
 * vehicle id. The returned Single is not subscribed here, so saving starts only when the caller
 * subscribes.
 */
package app.vehicle.filter;

import app.vehicle.VehicleFilter.Id;
import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class SourceSelector<T, R> implements Function {
   public final ListPresenter presenter;

   public SourceSelector(ListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object o) {
      return this.select((FilterResult)o);
   }

   private io.reactivex.Single<Unit> select(FilterResult result) {
      Id id = result.id;
      io.reactivex.Single<Unit> single;
      if (x1.m.b.i.a(id, Id.Unspecified.INSTANCE)) {
         single = this.presenter.setAllVehicleFilterUseCase.saveFilter(result.filter);
      } else {
         // Any other Id subtype throws NoWhenBranchMatchedException, so a new subtype needs its
         // own branch here.
         if (!(id instanceof Id.ById)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         single = this.presenter.setVehicleFilterUseCase.saveVehicleFilter(((Id.ById)result.id).vehicleId, result.filter);
      }

      return single;
   }
}
