/*
 * Holds a latitude and longitude pair that compares by value.
 */
package com.brinobex.data.backend.model;

/**
 * Position of a charge point in a location-status push message, read by Gson from its "lat" and
 * "lng" fields.
 */
public class Coordinates {
  public double lat;
  public double lng;

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Coordinates)) {
      return false;
    }
    Coordinates that = (Coordinates) other;
    // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==, which
    // keeps equals in step with hashCode.
    return Double.compare(lat, that.lat) == 0 && Double.compare(lng, that.lng) == 0;
  }

  @Override
  public int hashCode() {
    return 31 * Double.hashCode(lat) + Double.hashCode(lng);
  }

  @Override
  public String toString() {
    return "Coordinates(lat=" + lat + ", lng=" + lng + ")";
  }
}
