/*
 * Plain holder pairing a Context with a coordinate-to-LatLng converter so both can be passed as
 * one object.
 */
package app.charging.tariff;

import android.content.Context;

import app.backend.mapping.CoordinatesToLatLng;

import x1.m.b.i;

public final class MapDependencies {
  public final Context context;
  public final CoordinatesToLatLng latLngMapper;

  public MapDependencies(Context context, CoordinatesToLatLng latLngMapper) {
    i.d(context, "context");
    i.d(latLngMapper, "latLngMapper");

    this.context = context;
    this.latLngMapper = latLngMapper;
  }
}
