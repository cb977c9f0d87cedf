/*
 * Creates a fresh LatLngPointMapper on each get() from the converter its field supplies; nothing
 * is cached.
 */
package app.charging.tariff;

import app.backend.mapping.CoordinatesToLatLng;

import w1.a.a;

public final class LatLngPointMapperFactory implements a {
  public final a<CoordinatesToLatLng> latLngMapperProvider;

  public LatLngPointMapperFactory(a<CoordinatesToLatLng> latLngMapperProvider) {
    this.latLngMapperProvider = latLngMapperProvider;
  }

  @Override
  public Object get() {
    CoordinatesToLatLng latLngMapper = latLngMapperProvider.get();
    return new LatLngPointMapper(latLngMapper);
  }
}
