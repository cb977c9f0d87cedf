/*
 * Forwards get() to a delegate typed for ChargeControlView and passes its instance through
 * unchanged.
 */
package app.di.fragment;

import app.charging.ui.ChargeControlView;

public final class ChargeControlViewFactory implements w1.a.a {
  public final w1.a.a<ChargeControlView> delegate;

  public ChargeControlViewFactory(w1.a.a<ChargeControlView> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    ChargeControlView instance = delegate.get();
    // A null from the delegate becomes a NullPointerException here, so callers never receive null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
