package app.di.fragment;

import app.charging.ui.StartChargingPresenter;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Delegates each get() to an injected Provider of StartChargingPresenter and returns its result
 * unchanged. A null presenter raises NullPointerException with the message instead of being
 * returned.
 */
public final class StartChargingPresenterProvider implements Provider {
  public final Provider<StartChargingPresenter> provider;

  public StartChargingPresenterProvider(Provider<StartChargingPresenter> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    StartChargingPresenter presenter = provider.get();
    Objects.requireNonNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
