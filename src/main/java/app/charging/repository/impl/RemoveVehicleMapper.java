/*
 * Maps the Unit emitted by VehicleStore.updateChange's Single to the vehicle passed in, so that
 * Single ends with the updated vehicle.
 */
package app.charging.repository.impl;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class RemoveVehicleMapper<T, R> implements Function {
  public final ChangedVehicle vehicle;

  @Override
  public Object apply(Object obj) {
    Unit it = (Unit)obj;
    x1.m.b.i.d(it, "it");
    return vehicle;
  }

  public RemoveVehicleMapper(ChangedVehicle vehicle) {
    this.vehicle = vehicle;
  }
}
