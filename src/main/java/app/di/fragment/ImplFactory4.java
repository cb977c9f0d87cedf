/*
 * Supplies a LegalFaqView by calling implProvider.get() on each get() call and returning that
 * instance as it is.
 */
package app.di.fragment;

import app.charging.ui.LegalFaqView;

public final class ImplFactory4 implements w1.a.a {
  public final BindingHolder2 component;
  public final w1.a.a<LegalFaqView> implProvider;

  public ImplFactory4(BindingHolder2 component, w1.a.a<LegalFaqView> implProvider) {
    this.component = component;
    this.implProvider = implProvider;
  }

  @Override
  public Object get() {
    // The module binds the implementation unchanged.
    LegalFaqView impl = implProvider.get();
    return impl;
  }
}
