/*
 * Wraps another LogoPresenter provider and adds a null check: get forwards to it on each call and
 * throws NullPointerException with the fixed message if it yields null.
 */
package app.di.fragment;

import app.charging.ui.LogoPresenter;

import java.util.Objects;

import javax.inject.Provider;

public final class LogoPresenterProvider implements Provider<LogoPresenter> {
  public final Provider<LogoPresenter> provider;

  public LogoPresenterProvider(javax.inject.Provider<LogoPresenter> provider) {
    this.provider = provider;
  }

  @Override
  public LogoPresenter get() {
    return Objects.requireNonNull(provider.get(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
