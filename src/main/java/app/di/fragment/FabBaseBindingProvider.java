/*
 * Reaches through NearbyBinding's ListCoordinatorBinding to its contentBinding and returns that as
 * a FabBaseBinding; a null contentBinding fails requireNonNull, and a null outer binding throws
 * before that check.
 */
package app.di.fragment;

import app.ui.binding.FabBaseBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class FabBaseBindingProvider implements Provider<FabBaseBinding> {
  public final NearbyBinding owner;

  public FabBaseBindingProvider(NearbyBinding owner) {
    this.owner = owner;
  }

  @Override
  public FabBaseBinding get() {
    return Objects.requireNonNull(owner.binding.contentBinding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
