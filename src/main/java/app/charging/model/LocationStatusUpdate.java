/*
 * Immutable value reporting a location's id, coordinates, address and one of four statuses. After
 * an identity check, equals compares the four fields in turn through i.a. hashCode folds the same
 * four fields, and toString lists them in declaration order.
 */
package app.charging.model;

import app.charging.session.Coordinate;
import app.time.duration.AvaId;

import g.d.a.a.a;

import x1.m.b.i;

public final class LocationStatusUpdate {
    public final AvaId locationId;
    public final Coordinate coordinates;
    public final String address;
    public final LocationStatus status;

    /**
     * Each argument is passed with its parameter name to i.d before any field is assigned.
     */
    public LocationStatusUpdate(AvaId avaId, Coordinate coordinate, String string2, LocationStatus locationStatus) {
        i.d((Object)avaId, "locationId");
        i.d((Object)coordinate, "coordinates");
        i.d((Object)string2, "address");
        i.d((Object)((Object)locationStatus), "status");
        this.locationId = avaId;
        this.coordinates = coordinate;
        this.address = string2;
        this.status = locationStatus;
    }

    public boolean equals(Object object) {
        // The same reference returns true. Anything that is not a LocationStatusUpdate returns
        // false, including null, since instanceof is false for null.
        if (this != object) {
            if (!(object instanceof LocationStatusUpdate)) return false;
            object = (LocationStatusUpdate)object;
            if (!i.a(this.locationId, ((LocationStatusUpdate)object).locationId)) return false;
            if (!i.a(this.coordinates, ((LocationStatusUpdate)object).coordinates)) return false;
            if (!i.a(this.address, ((LocationStatusUpdate)object).address)) return false;
            if (!i.a((Object)this.status, (Object)((LocationStatusUpdate)object).status)) return false;
        }
        return true;
    }

    public int hashCode() {
        AvaId avaId = this.locationId;
        int n = 0;
        // Each null field contributes 0; any other field contributes its own hashCode.
        int n2 = avaId != null ? avaId.hashCode() : 0;
        Coordinate coordinate = this.coordinates;
        int n3 = coordinate != null ? coordinate.hashCode() : 0;
        String string2 = this.address;
        int n4 = string2 != null ? string2.hashCode() : 0;
        LocationStatus locationStatus = this.status;
        if (locationStatus != null) {
            n = locationStatus.hashCode();
        }
        // Combined as ((id*31 + coordinates)*31 + address)*31 + status, so the position of each
        // field in the formula affects the result.
        return ((n2 * 31 + n3) * 31 + n4) * 31 + n;
    }

    public String toString() {
        StringBuilder stringBuilder = a.H("LocationStatusUpdate(locationId=");
        stringBuilder.append(this.locationId);
        stringBuilder.append(", coordinates=");
        stringBuilder.append(this.coordinates);
        stringBuilder.append(", address=");
        stringBuilder.append(this.address);
        stringBuilder.append(", status=");
        stringBuilder.append((Object)this.status);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    /**
     * Enum constants use identity-based hashCode, so the status term of hashCode can differ from
     * one run of the process to the next.
     */
    public enum LocationStatus {
        AVAILABLE,
        OCCUPIED,
        UNAVAILABLE,
        UNKNOWN;

    }

}
