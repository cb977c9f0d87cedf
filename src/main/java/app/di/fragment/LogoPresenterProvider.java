package app.di.fragment;

import app.charging.ui.LogoPresenter;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Passes through the LogoPresenter from an injected provider. Each get() makes one call to that
 * provider and throws NullPointerException with the message if it returns null.
 */
public final class LogoPresenterProvider implements Provider {
  public final Provider<LogoPresenter> provider;

  public LogoPresenterProvider(Provider<LogoPresenter> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    LogoPresenter presenter = provider.get();
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
