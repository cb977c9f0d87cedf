package com.brinobex.domain.search.model;

import app.charging.session.Coordinate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for a search result. Equality and hash cover coordinates, id and description, so two
 * places with equal fields are interchangeable as map keys.
 */
public final class Place {
    public final Coordinate coordinates;
    public final CharSequence description;
    public final String id;

    /**
     * All three arguments are required; a null throws at once instead of being stored.
     */
    public Place(Coordinate coordinates, String id, CharSequence description) {
        Intrinsics.checkParameterIsNotNull(coordinates, "coordinates");
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(description, "description");
        this.coordinates = coordinates;
        this.id = id;
        this.description = description;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof Place)) {
            Place place = (Place) obj;
            // Description is compared with CharSequence equality, so a String and a spanned text
            // with the same characters may not count as equal.
            if ((Intrinsics.areEqual(this.coordinates, place.coordinates) && Intrinsics.areEqual(this.id, place.id)) && Intrinsics.areEqual(this.description, place.description)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        Coordinate coordinate = this.coordinates;
        int idHash = 0;
        if (coordinate != null) {
            hashCode = coordinate.hashCode();
        } else {
            hashCode = 0;
        }
        // Standard 31-multiplier combination, for example a coordinate hash of 1, an id hash of 2
        // and a description hash of 3 gives (1*31+2)*31+3 = 1026.
        int result = hashCode * 31;
        String str = this.id;
        if (str != null) {
            idHash = str.hashCode();
        }
        int combined = (result + idHash) * 31;
        CharSequence charSequence = this.description;
        int descriptionHash = 0;
        if (charSequence != null) {
            descriptionHash = charSequence.hashCode();
        }
        return combined + descriptionHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Place(coordinates=");
        sb.append(this.coordinates);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(")");
        return sb.toString();
    }
}
