/*
 * Value object pairing a map zoom level with the visible LatLngBounds, with equality and hashing
 * over both fields.
 */
package app.map.bounds;

import com.google.android.gms.maps.model.LatLngBounds;

import x1.m.b.i;

public final class BoundsChanged {
  public final float zoom;

  public final LatLngBounds bounds;

  public BoundsChanged(float zoom, LatLngBounds bounds) {
    i.d(bounds, "bounds");
    this.zoom = zoom;
    this.bounds = bounds;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof BoundsChanged) {
        BoundsChanged other = (BoundsChanged) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, matching
        // floatToIntBits in hashCode, so equal objects hash alike.
        if (Float.compare(zoom, other.zoom) == 0 && i.a(bounds, other.bounds)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = Float.floatToIntBits(zoom) * 31;
    LatLngBounds bounds = this.bounds;
    return result + (bounds != null ? bounds.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "BoundsChanged(zoom=" + zoom + ", bounds=" + bounds + ")";
  }
}
