/*
 * Puts a null check in front of another SetAllVehicleFilterImpl provider: every get forwards to
 * it, throws NullPointerException with the fixed message on a null result, and otherwise passes
 * the instance through.
 */
package app.di.fragment;

import app.filter.impl.SetAllVehicleFilterImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class SetAllVehicleFilterProvider implements Provider<SetAllVehicleFilterImpl> {
  public final Provider<SetAllVehicleFilterImpl> provider;

  public SetAllVehicleFilterProvider(javax.inject.Provider<SetAllVehicleFilterImpl> provider) {
    this.provider = provider;
  }

  @Override
  public SetAllVehicleFilterImpl get() {
    return Objects.requireNonNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
