package app.di.fragment;

import app.ui.binding.PrimaryButtonListBinding;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Unwraps the PrimaryButtonListBinding stored in an ActiveSessionBinding. Each get() returns that
 * same object and throws NullPointerException with the message if it is null.
 */
public final class BindingProvider implements Provider {
  public final ActiveSessionBinding binding;

  public BindingProvider(ActiveSessionBinding binding) {
    this.binding = binding;
  }

  @Override public Object get() {
    PrimaryButtonListBinding listBinding = binding.binding;
    Objects.requireNonNull(listBinding, "Cannot return null from a non-@Nullable @Provides method");
    return listBinding;
  }
}
