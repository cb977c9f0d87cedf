/*
 * Ignores the incoming Long and returns the vehicle given at construction, turning an update
 * result into that vehicle.
 */
package app.session;

import app.charging.session.MyVehicle;
import io.reactivex.functions.Function;
import x1.m.b.i;

public final class PrimaryVehicleMapper<T, R> implements Function {
  public final MyVehicle vehicle;

  @Override
  public Object apply(Object o) {
    i.d((Long) o, "it");
    return vehicle;
  }

  public PrimaryVehicleMapper(MyVehicle vehicle) {
    this.vehicle = vehicle;
  }
}
