/*
 * RxJava function that, given a model detail view, takes the first emission of the user's vehicles
 * and flattens it into items. It keeps the first item that passes PrimaryVehiclePredicate and
 * switches to the presenter's ui scheduler. VehicleDetailMapper then turns that vehicle into the
 * setup streams; if no item passes, the Maybe completes empty and so does the result.
 */
package app.vehicle.filter;

import app.presentation.ReportsView;
import io.reactivex.functions.Function;

public final class DetailLoader<T, R> implements Function {
   public final long vehicleId;
   public final SetupVehiclePresenter presenter;

   public DetailLoader(SetupVehiclePresenter presenter, long vehicleId) {
      this.presenter = presenter;
      this.vehicleId = vehicleId;
   }

   @Override
   public Object apply(Object o) {
      return this.load((ReportsView)o);
   }

   private Object load(ReportsView modelDetailView) {
      // firstOrError makes an empty vehicles stream fail instead of completing quietly.
      io.reactivex.Maybe vehicle = this.presenter.getMyVehicles.invoke().firstOrError().flatMapObservable(ListItemsMapper.INSTANCE).filter(new PrimaryVehiclePredicate<>(this)).firstElement().observeOn(this.presenter.ui);
      VehicleDetailMapper mapper = new VehicleDetailMapper<>(this, modelDetailView);
      return vehicle.flatMapObservable(mapper);
   }
}
