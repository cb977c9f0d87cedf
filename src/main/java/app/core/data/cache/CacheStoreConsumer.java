/*
 * Runs on each successful network result and writes it into the owner's cache under the lookup
 * key. When a key mapper is set, it also writes it under a key derived from the value.
 */
package app.core.data.cache;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

public final class CacheStoreConsumer<T> implements Consumer<T> {

    public final CacheStrategyImpl.CachedLookup lookup;

    public final Single preparedObservable;

    public CacheStoreConsumer(CacheStrategyImpl.CachedLookup lookup, Single preparedObservable) {
        this.lookup = lookup;
        this.preparedObservable = preparedObservable;
    }

    @Override
    public final void accept(T value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The stored entry is the replaying prepared Single mapped to a Timestamped carrying this
        // moment, so later reads re-emit the same value with its success time.
        Single timestamped = this.preparedObservable.map(new TimestampMapper<>(currentTimeMillis));
        x1.m.b.i.c(timestamped, "preparedObservable\n     \u2026estamped(timestamp, it) }");
        CacheStrategyImpl.CachedLookup request = this.lookup;
        request.owner.cache.put(request.key, timestamped);
        CacheStrategyImpl.CachedLookup mappedRequest = this.lookup;
        Function1 mapper = mappedRequest.keyMapper;
        // With no mapper only the primary key is written; with one, both keys share the same
        // stored Single.
        if (mapper != null) {
            mappedRequest.owner.cache.put((CacheKey) mapper.invoke(value), timestamped);
        }
    }
}
