/*
 * Forwards each get to a wrapped ListPresenter provider and rejects a null result with a
 * NullPointerException carrying the fixed message, so callers never receive null from it.
 */
package app.di.fragment;

import app.vehicle.filter.ListPresenter;

import java.util.Objects;

import javax.inject.Provider;

public final class VehicleFilterPresenterProvider implements Provider<ListPresenter> {
  public final javax.inject.Provider<ListPresenter> provider;

  public VehicleFilterPresenterProvider(javax.inject.Provider<ListPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public ListPresenter get() {
    return Objects.requireNonNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
