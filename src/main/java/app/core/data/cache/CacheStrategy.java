package app.core.data.cache;

import kotlin.jvm.functions.Function1;

import v1.c.x;

/**
 * Wraps a Single so that its result is served from a cache while younger than a maximum age.
 */
public interface CacheStrategy {
    <T> x<T> cache(x<T> unPreparedObservable, CacheKey key, long maxAgeMillis);

    <T> x<T> cacheMapped(x<T> unPreparedObservable, CacheKey key, long maxAgeMillis, Function1<? super T, ? extends CacheKey> keyMapper);
}
