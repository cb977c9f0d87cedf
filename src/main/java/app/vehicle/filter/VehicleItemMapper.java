/*
 * Maps the optional primary vehicle to the TimedLabel for the filter screen, built from the
 * vehicle's id and name, or falls back to the loader's current state.
 */
package app.vehicle.filter;

import app.charging.items.TimedLabel;
import app.charging.session.MyVehicle;
import app.optional.Optional;
import io.reactivex.functions.Function;

/**
 * Turns the primary vehicle into the label the filter screen shows: the vehicle's id and name, or
 * the loader's state for all vehicles when there is no primary vehicle.
 */
public final class VehicleItemMapper<T, R> implements Function<Optional<MyVehicle>, TimedLabel> {
   public final VehicleStateLoader loader;

   public VehicleItemMapper(VehicleStateLoader loader) {
      this.loader = loader;
   }

   @Override
   public TimedLabel apply(Optional<MyVehicle> vehicle) {
      if (vehicle instanceof Optional.Some) {
         MyVehicle myVehicle = ((Optional.Some<MyVehicle>) vehicle).value;
         return new TimedLabel(myVehicle.id, myVehicle.name, 0);
      }
      // Any Optional that is not Some returns loader.state as it stands at this call.
      return this.loader.state;
   }
}
