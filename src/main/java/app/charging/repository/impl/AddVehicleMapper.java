/*
 * Maps the Unit emitted by VehicleStore.addChange's Single to the vehicle given at construction,
 * so that Single ends with the added vehicle instead of Unit.
 */
package app.charging.repository.impl;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import io.reactivex.functions.Function;

import kotlin.Unit;

public final class AddVehicleMapper<T, R> implements Function {
  public final ChangedVehicle vehicle;

  @Override
  public Object apply(Object value) {
    Unit it = (Unit)value;
    x1.m.b.i.d(it, "it");
    return vehicle;
  }

  public AddVehicleMapper(ChangedVehicle vehicle) {
    this.vehicle = vehicle;
  }
}
