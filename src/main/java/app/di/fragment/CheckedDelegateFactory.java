/*
 * Forwards get() to a delegate typed for RelayMapView and returns its instance unchanged.
 */
package app.di.fragment;

import app.map.view.RelayMapView;

public final class CheckedDelegateFactory implements w1.a.a {
  public final w1.a.a<RelayMapView> delegate;

  public CheckedDelegateFactory(w1.a.a<RelayMapView> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    RelayMapView instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so get() never returns null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
