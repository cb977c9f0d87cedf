/*
 * Streams ChargePointState for whichever location is currently selected. It follows
 * LocationIdSource, drops empty selections, unwraps each id and asks RangeSource for that
 * location's stream, using the same maximum age for every id. The filter must stay ahead of the id
 * mapper, which casts to Optional.Some.
 */
package app.lanlevia.location;

import app.account.RangeSource;
import app.charging.model.LocationIdSource;
import app.charging.session.ChargePointState;
import app.time.duration.AvaId;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class SelectedLocationProvider implements LocationSource {

    public final RangeSource getLocation;
    public final LocationIdSource selectedLocation;

    public SelectedLocationProvider(RangeSource getLocation, LocationIdSource selectedLocation) {
        x1.m.b.i.d(getLocation, "getLocation");
        x1.m.b.i.d(selectedLocation, "selectedLocation");
        this.getLocation = getLocation;
        this.selectedLocation = selectedLocation;
    }

    @Override
    public Observable<ChargePointState> observeLocation(final long maxAgeMillis) {
        // Only present selections are followed; each new id switches to that location's stream
        Observable observable = selectedLocation.observeLocation().filter(SelectedLocationFilter.instance).map(SelectedLocationIdMapper.instance).switchMap(new Function() {
            @Override
            public Object apply(Object o) {
                AvaId it = (AvaId) o;
                x1.m.b.i.d(it, "<name for destructuring parameter 0>");
                long value = it.value;
                // switchMap disposes the previous location's stream when a new id arrives:
                // selecting id 5 and then id 9 leaves only stream(9, maxAgeMillis) running.
                return getLocation.stream(value, maxAgeMillis);
            }
        });
        x1.m.b.i.c(observable, "selectedLocation.stream\n\u2026le(value, maxAgeMillis) }");
        return observable;
    }
}
