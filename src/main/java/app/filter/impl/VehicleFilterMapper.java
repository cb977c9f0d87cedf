/*
 * Last step of the per-vehicle path: combines the vehicle's default Filter with the lookup result
 * from VehicleFilterMatcher.
 */
package app.filter.impl;

import app.charging.session.Filter;
import app.optional.Optional;
import app.optional.Required;
import app.vehicle.VehicleFilter;
import io.reactivex.functions.Function;

import java.util.Objects;

import x1.m.b.i;

public final class VehicleFilterMapper<T, R> implements Function {
   public final Filter filter;
   public final VehicleFilterStream outer;

   public VehicleFilterMapper(VehicleFilterStream outer, Filter filter) {
      this.outer = outer;
      this.filter = filter;
   }

   @Override
   public Object apply(Object value) {
      Optional optional = (Optional)value;
      i.d(optional, "it");
      // Some carries a Required, either a Present vehicle or Missing, and yields ForVehicle with
      // the filter's five fields; None means the id was not in the list and yields
      // VehicleFilter.Any.
      if(optional instanceof Optional.Some) {
         GetFilterImpl filterImpl = this.outer.outer;
         Filter filter = this.filter;
         i.c(filter, "filter");
         Required required = (Required)((Optional.Some)optional).value;
         Objects.requireNonNull(filterImpl);
         return new VehicleFilter.ForVehicle(required, filter.available, filter.power, filter.types, filter.supportTnmCard, filter.supportStartStop);
      } else if(i.a(optional, Optional.None.INSTANCE)) {
         return VehicleFilter.Any.INSTANCE;
      } else {
         throw new kotlin.NoWhenBranchMatchedException();
      }
   }
}
