/*
 * Supplies a ChargePointReportsView by delegating every get to the injected provider, with the
 * ChargePointReportsModule kept as a field; unlike the requireNonNull providers, it passes the
 * result on without a null check.
 */
package app.di.fragment;

import app.presentation.ChargePointReportsView;

import javax.inject.Provider;

public final class ChargePointReportsViewFactory implements Provider<ChargePointReportsView> {
  public final ChargePointReportsModule module;

  public final javax.inject.Provider<ChargePointReportsView> provider;

  public ChargePointReportsViewFactory(ChargePointReportsModule module,
      javax.inject.Provider<ChargePointReportsView> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ChargePointReportsView get() {
    // The module binds the implementation as it is.
    return provider.get();
  }
}
