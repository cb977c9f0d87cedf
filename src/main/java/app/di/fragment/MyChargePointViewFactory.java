/*
 * Supplies a MyChargePointViewImpl by calling the injected provider on every get; the
 * MyChargePointsModule is held alongside as a field, and the instance is passed through without a
 * null check.
 */
package app.di.fragment;

import app.charging.ui.MyChargePointViewImpl;

import javax.inject.Provider;

public final class MyChargePointViewFactory implements Provider<MyChargePointViewImpl> {
  public final MyChargePointsModule module;

  public final javax.inject.Provider<MyChargePointViewImpl> provider;

  public MyChargePointViewFactory(MyChargePointsModule module,
      javax.inject.Provider<MyChargePointViewImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MyChargePointViewImpl get() {
    // The module binds the implementation as it is.
    return provider.get();
  }
}
