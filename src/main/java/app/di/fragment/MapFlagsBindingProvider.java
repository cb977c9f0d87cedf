/*
 * Returns the flagsBinding inside the MapModule's MapBinding as a FlagsBinding, throwing
 * NullPointerException with the fixed message if it is null.
 */
package app.di.fragment;

import app.ui.binding.FlagsBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class MapFlagsBindingProvider implements Provider<FlagsBinding> {
  public final MapModule owner;

  public MapFlagsBindingProvider(MapModule owner) {
    this.owner = owner;
  }

  @Override
  public FlagsBinding get() {
    return Objects.requireNonNull(owner.binding.flagsBinding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
