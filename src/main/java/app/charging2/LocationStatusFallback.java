/*
 * Error fallback for the location status lookup. Whatever Throwable arrives, it returns a
 * LocationStatusUpdate built from the id, coordinate, address and status captured at construction.
 * An update is therefore still emitted when the address lookup fails.
 */
package app.charging2;

import app.time.duration.AvaId;
import app.charging.model.LocationStatusUpdate;
import app.charging.session.Coordinate;
import com.brinobex.data.local.model.LocationStatusMessage;
import io.reactivex.functions.Function;

public final class LocationStatusFallback<T, R> implements Function {
    public final AvaId locationRepository;
    public final Coordinate locationId;
    public final String address;
    public final LocationStatusUpdate.LocationStatus status;

    public LocationStatusFallback(AvaId avaId, Coordinate coordinate, String str, LocationStatusMapper2 mapper, LocationStatusMessage locationStatusMessage, LocationStatusUpdate.LocationStatus locationStatus) {

        this.locationRepository = avaId;
        this.locationId = coordinate;
        this.address = str;
        this.status = locationStatus;
    }

    @Override
    public Object apply(Object obj) {

        // The throwable itself has no effect on the result.
        x1.m.b.i.d((Throwable) obj, "it");

        return new LocationStatusUpdate(this.locationRepository, this.locationId, this.address, this.status);
    }
}
