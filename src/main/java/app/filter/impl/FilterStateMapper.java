/*
 * Chooses how to build the VehicleFilter for each filter id that GetFilterImpl's stream emits.
 */
package app.filter.impl;

import app.vehicle.VehicleFilter;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class FilterStateMapper<T, R> implements Function {
   public final GetFilterImpl outer;

   public FilterStateMapper(GetFilterImpl outer) {
      this.outer = outer;
   }

   @Override
   public Object apply(Object value) {
      VehicleFilter.Id filterId = (VehicleFilter.Id)value;
      i.d(filterId, "it");
      // An Unspecified id loads the all-vehicles filter and reduces it to Any or AllVehicles
      // through DefaultFilterMapper.
      if(i.a(filterId, VehicleFilter.Id.Unspecified.INSTANCE)) {
         return this.outer.getAllVehicleFilterSource.invoke().map(new DefaultFilterMapper(this.outer));
      } else if(filterId instanceof VehicleFilter.Id.ById) {
         // A vehicle id loads that vehicle's default filter, then VehicleFilterStream pairs it
         // with the matching vehicle from the vehicle list.
         GetFilterImpl filterImpl = this.outer;
         long vehicleId = ((VehicleFilter.Id.ById)filterId).vehicleId;
         return filterImpl.getVehicleFilter.getDefaultVehicleFilter(vehicleId).flatMap(new VehicleFilterStream(filterImpl, vehicleId));
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
