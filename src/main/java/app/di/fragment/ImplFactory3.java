/*
 * Supplies a SearchPresenter by calling implProvider.get() on every get() call and returning the
 * result directly.
 */
package app.di.fragment;

import app.charging.ui.SearchPresenter;

public final class ImplFactory3 implements w1.a.a {
  public final BindingBundleHolder component;
  public final w1.a.a<SearchPresenter> implProvider;

  public ImplFactory3(BindingBundleHolder component, w1.a.a<SearchPresenter> implProvider) {
    this.component = component;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // The module binds the implementation unchanged.
    SearchPresenter impl = implProvider.get();
    return impl;
  }
}
