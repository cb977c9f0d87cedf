/*
 * Map marker that also carries an int status; LatLngPointMapper fills it from an Indexed item's
 * index.
 */
package app.charging.model;

import com.google.android.gms.maps.model.LatLng;

public class StatusChargePoint extends BaseLocationMarker {

  public final int status;

  public StatusChargePoint(LatLng position, int status) {
    super(position);
    this.status = status;
  }
}
