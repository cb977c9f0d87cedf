package app.di.activity2;

import app.charging.ui.VehicleSetupNavigator;

import javax.inject.Provider;

/**
 * Creates a new VehicleSetupNavigator on every get(), passing the four values held by
 * SetupVehicleActivityState in the order activity, binding, saved state, vehicle id.
 */
public final class SetupVehicleFactory implements Provider {
  public final SetupVehicleActivityState state;

  public SetupVehicleFactory(SetupVehicleActivityState state) {
    this.state = state;
  }

  @Override public Object get() {
    return new VehicleSetupNavigator(state.activity, state.binding, state.savedState, state.vehicleId);
  }
}
