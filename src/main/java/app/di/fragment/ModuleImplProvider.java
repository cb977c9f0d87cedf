package app.di.fragment;

import app.charging.ui.ChargePointPreferencesView;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Returns the ChargePointPreferencesView produced by the injected provider from get(), unchanged.
 */
public final class ModuleImplProvider implements Provider {
  public final ChargePointPreferencesModule module;

  public final Provider<ChargePointPreferencesView> provider;

  public ModuleImplProvider(ChargePointPreferencesModule module,
      Provider<ChargePointPreferencesView> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override public Object get() {
    ChargePointPreferencesView view = provider.get();
    // The ChargePointPreferencesModule is only null-checked here, not read, and the check runs
    // after provider.get(), so a null module fails only once the view has already been created.
    Objects.requireNonNull(module);
    // Binds the implementation to its interface type.
    x1.m.b.i.d(view, "impl");
    return view;
  }
}
