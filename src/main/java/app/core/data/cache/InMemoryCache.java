/*
 * Keeps cached Singles in an LruCache bounded by maxSize; with the default entry size of one,
 * maxSize is the number of keys kept.
 */
package app.core.data.cache;

import androidx.collection.LruCache;

import io.reactivex.Single;

public final class InMemoryCache implements Cache {
    public final LruCache<CacheKey, Single<?>> store;

    public InMemoryCache(int maxSize) {
        this.store = new LruCache<>(maxSize);
    }

    @Override
    public <T> void put(CacheKey key, Single<Timestamped<T>> value) {
        x1.m.b.i.d(key, "key");
        x1.m.b.i.d(value, "value");
        this.store.put(key, value);
    }

    @Override
    public <T> Single<Timestamped<T>> get(CacheKey key) {
        x1.m.b.i.d(key, "key");
        // An absent key yields null. The cast is unchecked, so a key must be read with the type it
        // was stored with.
        return (Single<Timestamped<T>>) this.store.get(key);
    }

    @Override
    public void clear() {
        // A target size of -1 evicts every entry.
        this.store.trimToSize(-1);
    }
}
