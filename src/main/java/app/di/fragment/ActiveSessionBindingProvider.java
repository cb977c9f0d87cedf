package app.di.fragment;

import app.ui.binding.FabBaseBinding;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the FabBaseBinding reached through the MapModule's binding.fabBinding on each get(). A
 * null fabBinding raises NullPointerException with the message, and a null binding fails on the
 * field access itself.
 */
public final class ActiveSessionBindingProvider implements Provider {
  public final MapModule module;

  public ActiveSessionBindingProvider(MapModule module) {
    this.module = module;
  }

  @Override public Object get() {
    FabBaseBinding binding = module.binding.fabBinding;
    Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }
}
