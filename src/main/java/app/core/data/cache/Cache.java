package app.core.data.cache;

import v1.c.x;

/**
 * Stores timestamped Singles by key. Get returns null when a key has no entry.
 */
public interface Cache {
    <T> x<Timestamped<T>> get(CacheKey key);

    <T> void put(CacheKey key, x<Timestamped<T>> value);

    void clear();
}
