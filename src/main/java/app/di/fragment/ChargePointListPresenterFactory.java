/*
 * Forwards get() to a delegate typed for ChargePointListPresenter and returns the instance it
 * produces, calling the delegate again on each get() call.
 */
package app.di.fragment;

import app.charging.ui.ChargePointListPresenter;

public final class ChargePointListPresenterFactory implements w1.a.a {
  public final w1.a.a<ChargePointListPresenter> delegate;

  public ChargePointListPresenterFactory(w1.a.a<ChargePointListPresenter> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    ChargePointListPresenter instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so callers never see null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
