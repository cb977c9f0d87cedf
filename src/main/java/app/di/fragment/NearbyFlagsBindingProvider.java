/*
 * Returns the headerBinding of NearbyBinding's ListCoordinatorBinding typed as FlagsBinding,
 * failing with NullPointerException and the fixed message when headerBinding is null.
 */
package app.di.fragment;

import app.ui.binding.FlagsBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class NearbyFlagsBindingProvider implements Provider<FlagsBinding> {
  public final NearbyBinding owner;

  public NearbyFlagsBindingProvider(NearbyBinding owner) {
    this.owner = owner;
  }

  @Override
  public FlagsBinding get() {
    return Objects.requireNonNull(owner.binding.headerBinding, "Cannot return null from a non-@Nullable @Provides method");
  }
}
