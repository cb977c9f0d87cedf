package app.di.fragment;

import app.map.view.RelayMapView;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Forwards get() to an injected Provider of RelayMapView and returns its result. A null view
 * raises NullPointerException with the message.
 */
public final class RelayMapViewProvider implements Provider {
  public final Provider<RelayMapView> provider;

  public RelayMapViewProvider(Provider<RelayMapView> provider) {
    this.provider = provider;
  }

  @Override public Object get() {
    RelayMapView view = provider.get();
    Objects.requireNonNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
