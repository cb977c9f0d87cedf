/*
 * Map marker holding only a position; LatLngPointMapper's fallback for plain located items.
 */
package app.charging.model;

import com.google.android.gms.maps.model.LatLng;

public class BasicChargePoint extends BaseLocationMarker {

  public BasicChargePoint(LatLng position) {
    super(position);
  }
}
