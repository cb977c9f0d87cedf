/*
 * Turns a LocationStatusMessage into a Maybe of LocationStatusUpdate. It maps the message's status
 * text to a LocationStatus, builds the id and coordinate, then looks up the location address once
 * and maps it through LocationStatusMapper. If that lookup fails, LocationStatusFallback emits an
 * update carrying the message's own address. Unrecognised status text is reported to the error
 * reporter and yields an empty Maybe, so such messages are dropped without failing the stream.
 */
package app.charging2;

import app.time.duration.AvaId;
import app.charging.model.LocationStatusUpdate;
import app.charging.session.Coordinate;
import com.brinobex.data.local.model.LocationStatusMessage;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.maybe.MaybeEmpty;

public final class LocationStatusMapper2<T, R> implements Function {
    public final ChargingDependencies dependencies;

    public LocationStatusMapper2(ChargingDependencies chargingDependencies) {

        this.dependencies = chargingDependencies;
    }

    @Override
    public Object apply(Object obj) {

        LocationStatusMessage it = (LocationStatusMessage) obj;
        x1.m.b.i.d(it, "message");
        ChargingDependencies dependencies = this.dependencies;

        LocationStatusUpdate.LocationStatus locationStatus;
        // Matching is exact and case sensitive, so "Available" counts as unrecognised. A null
        // status throws NullPointerException from the switch.
        switch (it.getStatus()) {
            case "available":
                locationStatus = LocationStatusUpdate.LocationStatus.AVAILABLE;
                break;
            case "unavailable":
                locationStatus = LocationStatusUpdate.LocationStatus.UNAVAILABLE;
                break;
            case "unknown":
                locationStatus = LocationStatusUpdate.LocationStatus.UNKNOWN;
                break;
            case "occupied":
                locationStatus = LocationStatusUpdate.LocationStatus.OCCUPIED;
                break;
            default:
                dependencies.errorReporter.report(new IllegalArgumentException("LocationStatusMessage status not recognized status=" + it.getStatus()));
                locationStatus = null;
                break;
        }

        if (locationStatus != null) {
            AvaId avaId = new AvaId(it.getId());

            Coordinate coordinate = new Coordinate(it.getCoordinates().lat, it.getCoordinates().lng);

            String address = it.getAddress();
            // A missing address becomes the empty string, so both the looked-up and fallback paths
            // receive a non-null address.
            if (address == null) {
                address = "";
            }
            // firstOrError takes only the first lookup result. A lookup stream that ends empty
            // errors too, and so also lands in the fallback.
            io.reactivex.Maybe maybe = this.dependencies.getLocationAddress.lookup(avaId).firstOrError().map(new LocationStatusMapper(avaId, coordinate, address, this, it, locationStatus)).onErrorReturn(new LocationStatusFallback(avaId, coordinate, address, this, it, locationStatus)).toMaybe();


            if (maybe != null) {
                return maybe;
            }
        }

        return MaybeEmpty.INSTANCE;
    }

}
