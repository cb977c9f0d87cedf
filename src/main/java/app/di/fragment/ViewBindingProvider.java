/*
 * Returns the ToolbarRecyclerBinding stored in ChargePointPreferencesModule's binding field. It is
 * read on every get() and a null value raises NullPointerException with the message.
 */
package app.di.fragment;

import app.ui.binding.ToolbarRecyclerBinding;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewBindingProvider implements Provider {
  public final ChargePointPreferencesModule module;

  public ViewBindingProvider(ChargePointPreferencesModule module) {
    this.module = module;
  }

  @Override public Object get() {
    ToolbarRecyclerBinding binding = module.binding;
    Objects.requireNonNull(binding, "Cannot return null from a non-@Nullable @Provides method");
    return binding;
  }
}
