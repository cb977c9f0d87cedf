/*
 * Returns the ChargeSettingsView produced by the injected provider from get(). The EmptyBinding
 * module is checked for null but otherwise left untouched.
 */
package app.di.fragment;

import app.charging.ui.ChargeSettingsView;

import java.util.Objects;

import javax.inject.Provider;

public final class BindingImplProvider implements Provider {
  public final EmptyBinding holder;

  public final Provider<ChargeSettingsView> provider;

  public BindingImplProvider(EmptyBinding holder,
      Provider<ChargeSettingsView> provider) {
    this.holder = holder;
    this.provider = provider;
  }

  @Override public Object get() {
    ChargeSettingsView view = provider.get();
    // The check comes after provider.get(), so a null holder fails only once the view has already
    // been created.
    Objects.requireNonNull(holder);
    // Binds the implementation to its interface type.
    x1.m.b.i.d(view, "impl");
    return view;
  }
}
