/*
 * Forwards get() to a delegate typed for LogoPresenter and returns its instance, asking the
 * delegate again each time.
 */
package app.di.fragment;

import app.charging.ui.LogoPresenter;

public final class LogoPresenterFactory implements w1.a.a {
  public final w1.a.a<LogoPresenter> delegate;

  public LogoPresenterFactory(w1.a.a<LogoPresenter> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    LogoPresenter instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so callers never receive null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
