/*
 * Forwards get() to a delegate typed for LocationView and returns the instance, calling the
 * delegate once per get() call.
 */
package app.di.fragment;

import app.charging.ui.LocationView;

public final class LocationViewFactory implements w1.a.a {
  public final w1.a.a<LocationView> delegate;

  public LocationViewFactory(w1.a.a<LocationView> delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object get() {
    LocationView instance = delegate.get();
    // A null from the delegate is rejected with NullPointerException rather than returned.
    if (instance == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return instance;
  }
}
