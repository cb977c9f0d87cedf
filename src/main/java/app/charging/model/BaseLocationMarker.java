/*
 * Base for map markers. It holds a fixed LatLng position and an integer priority, which is 0 when
 * the one-argument constructor is used. The anchor is 0.5 unless a subclass overrides getAnchor.
 */
package app.charging.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class BaseLocationMarker {
    public final LatLng position;
    public final int priority;

    public BaseLocationMarker(LatLng latLng) {
        this.position = latLng;
        this.priority = 0;
    }

    public BaseLocationMarker(LatLng latLng, int n) {
        this.position = latLng;
        this.priority = n;
    }

    public float getAnchor() {
        return 0.5f;
    }
}
