/*
 * Reduces an all-vehicles Filter to a VehicleFilter. When every field is at its default, the
 * result is VehicleFilter.Any; otherwise it is an AllVehicles filter that carries the same five
 * fields.
 */
package app.filter.impl;

import app.charging.session.Defaults;
import app.charging.session.Filter;
import app.vehicle.VehicleFilter;
import io.reactivex.functions.Function;

import java.util.Objects;

import x1.m.b.i;

public final class DefaultFilterMapper<T, R> implements Function {
   public final GetFilterImpl outer;

   public DefaultFilterMapper(GetFilterImpl outer) {
      this.outer = outer;
   }

   @Override
   public Object apply(Object value) {
      Filter filter = (Filter)value;
      i.d(filter, "it");
      i.d(filter, "$this$isDefault");
      boolean isDefault;
      // A filter counts as default when available and both support flags equal their Defaults
      // values, power is not active and the types rule is not partially selected; any single
      // difference produces AllVehicles.
      if(i.a(filter.available, Defaults.DEFAULT_AVAILABLE) && !filter.power.isActive() && !filter.types.isPartiallySelected() && i.a(filter.supportTnmCard, Defaults.DEFAULT_SUPPORT_TNM_CARD) && i.a(filter.supportStartStop, Defaults.DEFAULT_SUPPORT_START_STOP)) {
         isDefault = true;
      } else {
         isDefault = false;
      }

      if(isDefault) {
         return VehicleFilter.Any.INSTANCE;
      }

      Objects.requireNonNull(this.outer);
      return new VehicleFilter.AllVehicles(filter.available, filter.power, filter.types, filter.supportTnmCard, filter.supportStartStop);
   }
}
