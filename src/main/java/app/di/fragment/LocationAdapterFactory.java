/*
 * Forwards get() to a delegate typed for LocationAdapter and returns its instance unchanged,
 * asking the delegate again each time.
 */
package app.di.fragment;

import app.ui.adapter.LocationAdapter;

public final class LocationAdapterFactory implements w1.a.a {
  public final w1.a.a<LocationAdapter> delegate;

  public LocationAdapterFactory(w1.a.a<LocationAdapter> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    LocationAdapter instance = delegate.get();
    // A null from the delegate becomes a NullPointerException, so get() never returns null.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
