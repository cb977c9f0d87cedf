/*
 * Wraps a Single so it is answered from a cache for up to maxAgeMillis. cacheMapped also stores
 * each result under a key computed from the value.
 */
package app.core.data.cache;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

public interface CacheStrategy {
    <T> Single<T> cache(Single<T> unPreparedObservable, CacheKey key, long maxAgeMillis);

    <T> Single<T> cacheMapped(Single<T> unPreparedObservable, CacheKey key, long maxAgeMillis, Function1<? super T, ? extends CacheKey> keyMapper);
}
