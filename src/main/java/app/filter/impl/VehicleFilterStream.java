/*
 * Given a vehicle id and that vehicle's default Filter, takes only the first vehicle list from
 * getMyVehicles, then matches the vehicle and maps the result into a VehicleFilter.
 */
package app.filter.impl;

import app.charging.session.Filter;
import app.vehicle.VehicleFilter;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class VehicleFilterStream<T, R> implements Function {
   public final long vehicleId;
   public final GetFilterImpl outer;

   public VehicleFilterStream(GetFilterImpl outer, long vehicleId) {
      this.outer = outer;
      this.vehicleId = vehicleId;
   }

   @Override
   public Object apply(Object value) {
      Filter filter = (Filter)value;
      i.d(filter, "filter");
      // onErrorReturnItem turns any failure into VehicleFilter.Any, including a vehicle stream
      // that completes empty, which firstOrError reports as an error.
      Object result = this.outer.getMyVehicles.invoke().firstOrError().map((Function)(new VehicleFilterMatcher(this))).map((Function)(new VehicleFilterMapper(this, filter))).onErrorReturnItem(VehicleFilter.Any.INSTANCE);
      return result;
   }
}
