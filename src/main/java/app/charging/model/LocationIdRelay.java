/*
 * Holds the selected location id as an Optional in a BehaviorRelay seeded with None. A new
 * subscriber to observeLocation at once receives the latest value, which is None until setLocation
 * is first called. Each later setLocation call reaches every current subscriber.
 */
package app.charging.model;

import app.optional.Optional;
import app.time.duration.AvaId;

import io.reactivex.Observable;

import x1.m.b.i;

public final class LocationIdRelay implements LocationIdSource {
    public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<AvaId>> relay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Optional.None.INSTANCE);
    public final Observable<Optional<AvaId>> locations;

    public LocationIdRelay() {
        this.locations = relay;
    }

    @Override
    public Observable<Optional<AvaId>> observeLocation() {
        return locations;
    }

    @Override
    public void setLocation(Optional<AvaId> optional) {
        i.d(optional, "value");
        relay.accept(optional);
    }
}
