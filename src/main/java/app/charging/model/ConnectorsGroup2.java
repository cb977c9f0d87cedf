/*
 * Immutable value describing one group of connectors: an id, a type, a max power string, a stream
 * of estimated price lists, and four connector counts (available, occupied, error, unknown).
 * equals, hashCode and toString all cover the same eight fields in declaration order. The price
 * field is compared through the Observable's own equals, so two groups with identical counts can
 * still differ by their price stream. A static UNSPECIFIED instance is built once in the static
 * block and shared.
 */
package app.charging.model;

import g.d.a.a.a;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableNever;

import java.util.List;

import x1.m.b.i;

public final class ConnectorsGroup2 {
    public static final ConnectorsGroup2 NONE = null;
    /**
     * Built in the static block with group id 1, type "Unspecified", an empty maxPower, all four
     * counts 0 and a price stream that never emits.
     */
    public static final ConnectorsGroup2 UNSPECIFIED;
    public final int groupId;
    public final String type;
    public final String maxPower;
    public final Observable<List<EstimatedPriceBase>> price;
    public final int available;
    public final int occupied;
    public final int error;
    public final int unknown;

    public ConnectorsGroup2(int n, String string2, String string3, Observable<List<EstimatedPriceBase>> observable, int n2, int n3, int n4, int n5) {
        i.d(string2, "type");
        i.d(string3, "maxPower");
        i.d(observable, "price");
        this.groupId = n;
        this.type = string2;
        this.maxPower = string3;
        this.price = observable;
        this.available = n2;
        this.occupied = n3;
        this.error = n4;
        this.unknown = n5;
    }

    public boolean equals(Object object) {
        // The same reference returns true at once. Otherwise every field must match, and the first
        // mismatch returns false.
        if (this != object) {
            if (!(object instanceof ConnectorsGroup2)) return false;
            ConnectorsGroup2 other = (ConnectorsGroup2)object;
            if (this.groupId != other.groupId) return false;
            if (!i.a(this.type, other.type)) return false;
            if (!i.a(this.maxPower, other.maxPower)) return false;
            if (!i.a(this.price, other.price)) return false;
            if (this.available != other.available) return false;
            if (this.occupied != other.occupied) return false;
            if (this.error != other.error) return false;
            if (this.unknown != other.unknown) return false;
        }
        return true;
    }

    public int hashCode() {
        String string2 = this.type;
        int n = 0;
        // A null reference field contributes 0 instead of throwing.
        int n3 = string2 != null ? string2.hashCode() : 0;
        string2 = this.maxPower;
        int n4 = string2 != null ? string2.hashCode() : 0;
        Observable<List<EstimatedPriceBase>> observable = this.price;
        if (observable != null) {
            n = observable.hashCode();
        }
        // Folds all eight fields with the usual 31 multiplier in declaration order, so two groups
        // that equals accepts give the same hash.
        return ((((((this.groupId * 31 + n3) * 31 + n4) * 31 + n) * 31 + this.available) * 31 + this.occupied) * 31 + this.error) * 31 + this.unknown;
    }

    public String toString() {
        // The text form is labelled ListConnectorsGroup, not with the class name, and prints id,
        // type, maxPower, the price Observable, then the four counts.
        StringBuilder stringBuilder = a.H("ListConnectorsGroup(id=");
        stringBuilder.append(this.groupId);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(", maxPower=");
        stringBuilder.append(this.maxPower);
        stringBuilder.append(", price=");
        stringBuilder.append(this.price);
        stringBuilder.append(", available=");
        stringBuilder.append(this.available);
        stringBuilder.append(", occupied=");
        stringBuilder.append(this.occupied);
        stringBuilder.append(", error=");
        stringBuilder.append(this.error);
        stringBuilder.append(", unknown=");
        return a.u(stringBuilder, this.unknown, ")");
    }
    static {
        // Observable.never() neither emits nor terminates, so a subscriber to UNSPECIFIED.price
        // never receives a price list.
        Observable observable = ObservableNever.INSTANCE;
        i.c(observable, "Observable.never()");
        UNSPECIFIED = new ConnectorsGroup2(1, "Unspecified", "", observable, 0, 0, 0, 0);
    }
}
