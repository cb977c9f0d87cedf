/*
 * Looks up the vehicle whose id equals VehicleFilterStream's vehicleId in the emitted vehicle list
 * and wraps the outcome for VehicleFilterMapper.
 */
package app.filter.impl;

import app.charging.session.MyVehicle;
import app.optional.Optional;
import app.optional.Required;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import x1.m.b.i;

public final class VehicleFilterMatcher<T, R> implements Function {
   public final VehicleFilterStream outer;

   public VehicleFilterMatcher(VehicleFilterStream outer) {
      this.outer = outer;
   }

   @Override
   public Object apply(Object value) {
      Required required = (Required)value;
      i.d(required, "it");
      GetFilterImpl filterImpl = this.outer.outer;
      long vehicleId = this.outer.vehicleId;
      Objects.requireNonNull(filterImpl);
      if(required instanceof Required.Present) {
         List vehicles = (List)((Required.Present)required).value;
         // The iterator starts after the last element so that previous() walks backwards. With
         // duplicate ids the last matching entry wins, and an empty list leaves candidate null.
         ListIterator iterator = vehicles.listIterator(vehicles.size());

         // search from the end for the vehicle with the requested id
         Object candidate;
         do {
            if(!iterator.hasPrevious()) {
               candidate = null;
               break;
            }

            candidate = iterator.previous();
         } while(((MyVehicle)candidate).id != vehicleId);

         MyVehicle vehicle = (MyVehicle)candidate;
         if(vehicle != null) {
            // Found gives Some(Present(vehicle)); not found gives None, which VehicleFilterMapper
            // turns into Any.
            return new Optional.Some(new Required.Present(vehicle));
         }

         return Optional.None.INSTANCE;
      } else {
         // A Missing list passes through as Some(Missing), so VehicleFilterMapper still builds a
         // ForVehicle filter.
         Required.Missing missing = Required.Missing.INSTANCE;
         if(!i.a(required, missing)) {
            throw new kotlin.NoWhenBranchMatchedException();
         }

         return new Optional.Some(missing);
      }
   }
}
