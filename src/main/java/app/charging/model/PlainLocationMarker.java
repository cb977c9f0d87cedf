/*
 * Marker with only a position; it keeps the base default priority 0 and anchor 0.5.
 */
package app.charging.model;

import com.google.android.gms.maps.model.LatLng;

public class PlainLocationMarker
extends BaseLocationMarker {
    public PlainLocationMarker(LatLng latLng) {
        super(latLng);
    }
}
