/*
 * Supplies a ChargingSchedulesView by calling implProvider.get() on each get() call and returning
 * the result as it is.
 */
package app.di.fragment;

import app.charging.ui.ChargingSchedulesView;

public final class ImplBindingFactory2 implements w1.a.a {
  public final BindingHolder component;
  public final w1.a.a<ChargingSchedulesView> implProvider;

  public ImplBindingFactory2(BindingHolder component, w1.a.a<ChargingSchedulesView> implProvider) {
    this.component = component;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // The module binds the implementation unchanged.
    ChargingSchedulesView impl = implProvider.get();
    return impl;
  }
}
