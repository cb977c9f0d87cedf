/*
 * Returns a new VehicleStore with its own empty change list on every get call; INSTANCE is the
 * shared factory.
 */
package app.charging.repository.impl;

public final class VehicleStoreFactory implements w1.a.a<VehicleStore> {
  public static final VehicleStoreFactory INSTANCE = new VehicleStoreFactory();

  @Override
  public VehicleStore get() {
    return new VehicleStore();
  }
}
