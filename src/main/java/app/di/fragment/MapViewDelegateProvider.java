package app.di.fragment;

import app.charging.ui.MapViewDelegate;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies a MapViewDelegate by calling the injected provider once per get(). A null result raises
 * NullPointerException with the message, otherwise the delegate is returned unchanged.
 */
public final class MapViewDelegateProvider implements Provider {
  public final Provider<MapViewDelegate> provider;

  public MapViewDelegateProvider(Provider<MapViewDelegate> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    MapViewDelegate delegate = provider.get();
    Objects.requireNonNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
    return delegate;
  }
}
