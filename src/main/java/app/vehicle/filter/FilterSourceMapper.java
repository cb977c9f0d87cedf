package app.vehicle.filter;

import app.vehicle.VehicleFilter.Id;
import app.vehicle.filter.ListPresenter.FilterResult;
import io.reactivex.functions.Function;

public final class FilterSourceMapper<T, R> implements Function {
   public final ListPresenter presenter;

   public FilterSourceMapper(ListPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public Object apply(Object o) {
      return this.map((FilterResult)o);
   }

   /**
    * Loads the default filter for all vehicles or for one vehicle id, the one a reset puts in
    * place, then wraps it with the current id.
    */
   private Object map(FilterResult currentFilter) {
      Id id = currentFilter.id;
      io.reactivex.Single single;
      if (x1.m.b.i.a(id, Id.Unspecified.INSTANCE)) {
         single = this.presenter.allVehicleFilterUseCase.getAllVehicleFilter();
      } else {
         if (!(id instanceof Id.ById)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         single = this.presenter.vehicleFilterUseCase.getDefaultVehicleFilter(((Id.ById)currentFilter.id).vehicleId);
      }

      return single.map(new FilterStateCopier<>(currentFilter));
   }
}
