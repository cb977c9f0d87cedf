/*
 * Forwards each get to a wrapped SetVehicleFilterImpl provider and returns its instance unchanged,
 * throwing NullPointerException with the fixed message if that provider yields null.
 */
package app.di.fragment;

import app.filter.impl.SetVehicleFilterImpl;

import java.util.Objects;

import javax.inject.Provider;

public final class SetVehicleFilterProvider implements Provider<SetVehicleFilterImpl> {
  public final Provider<SetVehicleFilterImpl> provider;

  public SetVehicleFilterProvider(javax.inject.Provider<SetVehicleFilterImpl> provider) {
    this.provider = provider;
  }

  @Override
  public SetVehicleFilterImpl get() {
    return Objects.requireNonNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
