/*
 * Map marker for one charging location. It carries the location uid, a status code, whether the
 * TNM card is supported, and a mutable selected flag that starts false. The status sets the
 * priority handed to the base class. equals and hashCode both cover uid, status, card support and
 * selected, so changing selected changes both results. GridPoint is a plain pair of integer
 * coordinates.
 */
package app.charging.model;

import com.google.android.gms.maps.model.LatLng;

import g.d.a.a.a;

public class LocationMarker
        extends BaseLocationMarker {
    public final long locationUid;
    public final int status;
    public final boolean supportTnmCard;
    public boolean selected;

    public LocationMarker(LatLng latLng, long l, int n, boolean bl) {
        // Priority comes from the status: status 1 gives priority 1, and any other status, for
        // example 0 or 3, gives priority 0.
        super(latLng, n != 1 ? 0 : 1);
        this.locationUid = l;
        this.status = n;
        this.supportTnmCard = bl;
        this.selected = false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) return false;
        // Requires the exact class, so an instance of a subclass never equals a LocationMarker.
        if (LocationMarker.class != object.getClass()) return false;
        object = (LocationMarker)object;
        if (this.locationUid != ((LocationMarker)object).locationUid) return false;
        if (this.status != ((LocationMarker)object).status) return false;
        if (this.supportTnmCard != ((LocationMarker)object).supportTnmCard) return false;
        if (this.selected == ((LocationMarker)object).selected) return true;
        return false;
    }

    @Override
    public float getAnchor() {
        return 0.5f;
    }

    public int hashCode() {
        int n;
        // Folds the 64-bit uid into 32 bits by xoring its high and low halves, the same way
        // Long.hashCode does.
        int n2 = (int)(this.locationUid ^ this.locationUid >>> 32);
        int n3 = this.supportTnmCard ? 1 : 0;
        // selected adds 1 or 0 as the last term. Both branches then apply the same formula.
        if (this.selected) {
            n = 1;
            return ((n2 * 31 + this.status) * 31 + n3) * 31 + n;
        }
        n = 0;
        return ((n2 * 31 + this.status) * 31 + n3) * 31 + n;
    }

    public String toString() {
        StringBuilder stringBuilder = a.H("LocationMarkerP{locationUid=");
        stringBuilder.append(this.locationUid);
        stringBuilder.append(", status=");
        stringBuilder.append(this.status);
        stringBuilder.append(", supportTnmCard=");
        stringBuilder.append(this.supportTnmCard);
        stringBuilder.append(", selected=");
        stringBuilder.append(this.selected);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * Integer x/y pair with no behaviour of its own.
     */
    public static class GridPoint {
        public final int x;
        public final int y;

        public GridPoint(int n, int n2) {
            this.x = n;
            this.y = n2;
        }
    }
}
