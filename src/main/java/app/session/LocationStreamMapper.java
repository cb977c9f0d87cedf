/*
 * Maps a favourite location id to an EventStream that pairs the id with a live location stream.
 * The owning GetFavouritesImpl supplies both the selected provider stream and the location source.
 */
package app.session;

import app.charging.session.BackendProvider;
import app.charging.session.ChargePointState;
import app.charging.session.EventStream;
import app.config.Durations;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Turns one favourite location id into its event stream: the location read for the selected
 * provider, switching to a new read whenever the provider changes.
 */
public final class LocationStreamMapper<T, R> implements Function<Long, EventStream> {
    public final GetFavouritesImpl owner;

    public LocationStreamMapper(GetFavouritesImpl owner) {
        this.owner = owner;
    }

    @Override
    public EventStream apply(final Long id) {
        // switchMap drops the read for the old provider as soon as a new provider is emitted, so
        // only the current provider's results get through. Nothing is read before the first
        // provider arrives.
        Observable stream = owner.selectedMsp.observe().switchMap(new Function<BackendProvider, Observable<ChargePointState>>() {
            @Override
            public Observable<ChargePointState> apply(BackendProvider provider) {
                // Each read uses the default cache duration and passes true as its last flag.
                return owner.locations.readLocation(id, provider, Durations.DEFAULT_CACHE_DURATION, true);
            }
        });
        return new EventStream(id, stream);
    }
}
