/*
 * Builds a new MapDependencies on each get() from the Context and converter read from its two
 * fields; no instance is reused between calls.
 */
package app.charging.tariff;

import android.content.Context;

import app.backend.mapping.CoordinatesToLatLng;

import w1.a.a;

public final class MapDependenciesFactory implements a {
  public final a<Context> contextProvider;
  public final a<CoordinatesToLatLng> latLngMapperProvider;

  public MapDependenciesFactory(
      a<Context> contextProvider,
      a<CoordinatesToLatLng> latLngMapperProvider) {
    this.contextProvider = contextProvider;
    this.latLngMapperProvider = latLngMapperProvider;
  }

  @Override
  public Object get() {
    // The Context is read before the converter, and both are fetched again on each call.
    Context context = contextProvider.get();
    CoordinatesToLatLng latLngMapper = latLngMapperProvider.get();
    return new MapDependencies(context, latLngMapper);
  }
}
