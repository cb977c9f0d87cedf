/*
 * Filters a stream of vehicles down to those whose id equals the loader's vehicleId, which is read
 * again on every test.
 */
package app.vehicle.filter;

import app.charging.session.MyVehicle;

import io.reactivex.functions.Predicate;

/**
 * Keeps only the vehicle that the loader was asked to show, matched by id.
 */
public final class PrimaryVehiclePredicate<T> implements Predicate {
   public final DetailLoader loader;

   public PrimaryVehiclePredicate(DetailLoader loader) {
      this.loader = loader;
   }

   @Override
   public boolean test(Object o) {
      return ((MyVehicle) o).id == this.loader.vehicleId;
   }
}
