/*
 * Streams ChargePointState for one fixed location id by delegating to RangeSource.stream with the
 * id's numeric value and the caller's maximum age. The id is final and never changes after
 * construction.
 */
package app.lanlevia.location;

import app.account.RangeSource;
import app.charging.session.ChargePointState;
import app.time.duration.AvaId;

import io.reactivex.Observable;

public final class LocationProvider implements LocationSource {

    public final RangeSource getLocation;
    public final AvaId locationId;

    public LocationProvider(RangeSource getLocation, AvaId locationId) {
        x1.m.b.i.d(getLocation, "getLocation");
        x1.m.b.i.d(locationId, "id");
        this.getLocation = getLocation;
        this.locationId = locationId;
    }

    @Override
    public Observable<ChargePointState> observeLocation(long maxAgeMillis) {
        return getLocation.stream(locationId.value, maxAgeMillis);
    }
}
