/*
 * Contract for storing timestamped Singles by key, read by CachedLookup and written by
 * CacheStoreConsumer.
 */
package app.core.data.cache;

import io.reactivex.Single;

public interface Cache {
    <T> Single<Timestamped<T>> get(CacheKey key);

    <T> void put(CacheKey key, Single<Timestamped<T>> value);

    void clear();
}
