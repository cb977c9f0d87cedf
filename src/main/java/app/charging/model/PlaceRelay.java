/*
 * Keeps the selected search Place in a BehaviorRelay seeded with None and exposes it in two ways.
 * getValue returns the relay itself, which replays the latest value (None at first) to each new
 * subscriber. observePlace drops that replayed value and delivers only places set after
 * subscribing. setPlace feeds both streams.
 */
package app.charging.model;

import app.optional.Optional;

import com.brinobex.domain.search.model.Place;

import io.reactivex.Observable;

import x1.m.b.i;

public final class PlaceRelay implements PlaceSource {
    public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<Place>> relay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault(Optional.None.INSTANCE);
    public final Observable<Optional<Place>> places;
    public final Observable<Optional<Place>> changes;

    public PlaceRelay() {
        places = relay;
        // changes leave out the initial value
        Observable<Optional<Place>> observable = places.skip(1L);
        i.c(observable, "_relay.skip(1)");
        changes = observable;
    }

    @Override
    public Observable<Optional<Place>> observePlace() {
        // A subscriber here receives nothing until the next setPlace call, even if a place was set
        // earlier.
        return changes;
    }

    @Override
    public void setPlace(Optional<Place> optional) {
        i.d(optional, "value");
        relay.accept(optional);
    }

    @Override
    public Observable<Optional<Place>> getValue() {
        return places;
    }
}
