/*
 * Rx Function that turns an optional address lookup result into a LocationStatusUpdate, keeping
 * the location id and status captured at construction. A Some result supplies its own coordinates
 * and address. None falls back to the coordinates and address given to the constructor. For
 * example, Some(result) yields an update with the stored id and status but the result's
 * coordinates and address.
 */
package app.charging2;

import app.account.AddressLookup;
import app.charging.model.LocationStatusUpdate;
import app.charging.session.Coordinate;
import app.optional.Optional;
import app.time.duration.AvaId;

import com.brinobex.data.local.model.LocationStatusMessage;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class LocationStatusMapper<T, R>
        implements Function<T, R> {
    public final AvaId locationId;
    public final Coordinate coordinates;
    public final String address;
    public final LocationStatusUpdate.LocationStatus status;

    public LocationStatusMapper(AvaId avaId, Coordinate coordinate, String string2, LocationStatusMapper2 locationStatusMapper, LocationStatusMessage locationStatusMessage, LocationStatusUpdate.LocationStatus locationStatus) {
        this.locationId = avaId;
        this.coordinates = coordinate;
        this.address = string2;
        this.status = locationStatus;
    }

    @Override
    public final R apply(T t) {
        Optional optional = (Optional)t;
        i.d(optional, "it");
        // a found address replaces the given coordinates and address
        if (optional instanceof Optional.Some) {
            // The Some value must be an AddressLookup.LookupResult, or this cast throws
            // ClassCastException.
            AddressLookup.LookupResult result = (AddressLookup.LookupResult)((Optional.Some)optional).value;
            return (R)new LocationStatusUpdate(this.locationId, result.coordinates, result.address, this.status);
        }
        // Optional is handled as exactly Some or None. Any other subtype throws
        // NoWhenBranchMatchedException, which Rx passes on as an error.
        if (!(optional instanceof Optional.None)) throw new kotlin.NoWhenBranchMatchedException();
        return (R)new LocationStatusUpdate(this.locationId, this.coordinates, this.address, this.status);
    }
}
