/*
 * Implements the caching wrapper on top of a Cache. Each returned Single defers its work, so the
 * cache is consulted again on every subscription. On subscribe, CachedLookup builds a replaying
 * network Single whose success CacheStoreConsumer writes to the cache. It returns that Single
 * directly when no entry exists, or routes an existing entry through AgeCheckFunction. The logging
 * flag, logger and tag are read once at construction and reach those helper classes through their
 * owner field.
 */
package app.core.data.cache;

import app.load.response.StrictFlags;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.dev.ILogger;

import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

public final class CacheStrategyImpl implements CacheStrategy {
    public final ILogger logger;
    public final boolean loggingEnabled;
    public final String tag;
    public final Cache cache;

    public CacheStrategyImpl(Cache cache) {
        x1.m.b.i.d(cache, "cache");
        this.cache = cache;
        // Captured once at construction, so this instance keeps the flag value it saw then.
        this.loggingEnabled = StrictFlags.enabled;
        this.logger = CommonExtensionsKt.logger;
        this.tag = "CacheStrategyImpl";
    }

    @Override
    public <T> Single<T> cache(Single<T> unPreparedObservable, CacheKey key, long maxAgeMillis) {
        x1.m.b.i.d(unPreparedObservable, "unPreparedObservable");
        x1.m.b.i.d(key, "key");
        // Plain caching is the mapped variant with no key mapper, so only the primary key is ever
        // written.
        return cacheMapped(unPreparedObservable, key, maxAgeMillis, null);
    }

    @Override
    public <T> Single<T> cacheMapped(Single<T> unPreparedObservable, CacheKey key, long maxAgeMillis, Function1<? super T, ? extends CacheKey> keyMapper) {
        x1.m.b.i.d(unPreparedObservable, "unPreparedObservable");
        x1.m.b.i.d(key, "key");
        // Deferring moves the cache read to subscription time; without it the lookup would happen
        // once, when this method is called.
        Single<T> deferred = Single.defer(new CachedLookup<>(this, unPreparedObservable, key, keyMapper, maxAgeMillis));
        x1.m.b.i.c(deferred, "Single.defer {\n         …t\n            }\n        }");
        return deferred;
    }

    /** Serves the cached value while it is younger than the max age, otherwise the network request. */
    static final class CachedLookup<T> implements Callable<Single<T>> {
        final CacheStrategyImpl owner;
        final Single<T> unPreparedObservable;
        final CacheKey key;
        final Function1<? super T, ? extends CacheKey> keyMapper;
        final long maxAgeMillis;

        CachedLookup(CacheStrategyImpl owner, Single<T> unPreparedObservable, CacheKey key, Function1<? super T, ? extends CacheKey> keyMapper, long maxAgeMillis) {
            this.owner = owner;
            this.unPreparedObservable = unPreparedObservable;
            this.key = key;
            this.keyMapper = keyMapper;
            this.maxAgeMillis = maxAgeMillis;
        }

        @Override
        public Single<T> call() {
            Single<T> source = this.unPreparedObservable;
            Objects.requireNonNull(source);
            // cache() makes the upstream run at most once and replay its result, so the same
            // Single can be stored and re-emitted without a second request.
            Single prepared = source.cache();
            // The success hook gets the replaying Single rather than the hooked one, so
            // re-emitting a stored entry does not write it to the cache again.
            Single result = prepared.doOnSuccess(new CacheStoreConsumer<>(this, prepared));
            x1.m.b.i.c(result, "preparedObservable\n     \u2026ache) }\n                }");
            // A miss returns null from InMemoryCache, which selects the network-only branch below.
            Single cached = this.owner.cache.get(this.key);
            if (cached != null) {
                result = cached.flatMap(new AgeCheckFunction<>(this, result));
                x1.m.b.i.c(result, "cached.flatMap {\n       \u2026      }\n                }");
            } else {
                CacheStrategyImpl strategy = this.owner;
                if (strategy.loggingEnabled) {
                    strategy.logger.formatWarn(strategy.tag, this.key + " network request (not cached)");
                }
            }
            return result;
        }
    }
}
