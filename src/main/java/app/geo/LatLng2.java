/*
 * Holds an immutable latitude/longitude pair. Two points are equal when each coordinate differs by
 * at most 0.001, so the hash is a constant to stay consistent with that tolerance. The text form
 * is the two values in parentheses.
 */
package app.geo;

import app.common.text.builders.StringBuilders;

import java.io.Serializable;

public class LatLng2 implements Serializable {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng2)) {
            return false;
        }
        LatLng2 latLng2 = (LatLng2) o;
        // Each coordinate may differ by up to 0.001. For example, (52.3700, 4.8900) equals
        // (52.3709, 4.8900) but not (52.3711, 4.8900).
        if (Math.abs(latLng2.latitude - this.latitude) > 0.001d || Math.abs(latLng2.longitude - this.longitude) > 0.001d) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Tolerance-based equality chains across all values, so only a constant hash stays
        // consistent with equals.
        return 185;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.newBuilder("(");
        builder.append(this.latitude);
        builder.append(", ");
        builder.append(this.longitude);
        builder.append(")");
        return builder.toString();
    }
}
