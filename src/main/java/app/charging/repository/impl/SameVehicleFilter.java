/*
 * Predicate that UpdateVehicleCallable hands to removeAll: it is true for any changed vehicle
 * whose id equals the id of the callable's vehicle, so every stored change with that id is
 * dropped.
 */
package app.charging.repository.impl;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SameVehicleFilter extends Lambda<Boolean> implements Function1<ChangedVehicle, Boolean> {
  public final VehicleStore.UpdateVehicleCallable vehicleRef;

  @Override
  public Boolean invoke(ChangedVehicle it) {
    x1.m.b.i.d(it, "it");
    return it.id == vehicleRef.vehicle.id;
  }

  public SameVehicleFilter(VehicleStore.UpdateVehicleCallable callable) {
    super(1);
    vehicleRef = callable;
  }
}
