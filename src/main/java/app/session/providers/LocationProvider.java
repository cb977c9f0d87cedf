/*
 * Returns a new Coordinate(0.0, 0.0) on each get() call, after first resolving the injected
 * Application provider.
 */
package app.session.providers;

import android.app.Application;

import app.charging.session.Coordinate;

import javax.inject.Provider;

public final class LocationProvider implements Provider {

  public final Provider<Application> applicationProvider;

  public LocationProvider(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    this.applicationProvider.get();
    Coordinate coordinate = new Coordinate(0.0d, 0.0d);
    return coordinate;
  }
}
