/*
 * Supplies a CardsViewImpl by calling implProvider.get() each time get() is called.
 */
package app.di.fragment;

import app.charging.ui.CardsViewImpl;

public final class ImplBindingFactory implements w1.a.a {
  public final ListBinding component;
  public final w1.a.a<CardsViewImpl> implProvider;

  public ImplBindingFactory(ListBinding component, w1.a.a<CardsViewImpl> implProvider) {
    this.component = component;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // The module binds the implementation unchanged.
    CardsViewImpl impl = implProvider.get();
    return impl;
  }
}
