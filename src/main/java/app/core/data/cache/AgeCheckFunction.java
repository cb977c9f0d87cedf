/*
 * Decides, for a cached entry that CachedLookup found, whether to serve it or fall back to the
 * network Single. It is the flatMap step applied to the cached Single. Freshness is measured
 * against the wall clock and the lookup's maxAgeMillis, and the owner's logging flag controls the
 * messages.
 */
package app.core.data.cache;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class AgeCheckFunction<T, R> implements Function {

    public final CacheStrategyImpl.CachedLookup lookup;

    public final Single network;

    public AgeCheckFunction(CacheStrategyImpl.CachedLookup lookup, Single network) {
        this.lookup = lookup;
        this.network = network;
    }

    @Override
    public Object apply(Object o) {
        Timestamped timestamped = (Timestamped) o;
        x1.m.b.i.d(timestamped, "it");
        long age = System.currentTimeMillis() - timestamped.timestampMillis;
        CacheStrategyImpl.CachedLookup request = this.lookup;
        Single result;
        // Only an entry strictly younger than maxAgeMillis counts as fresh: with maxAgeMillis
        // 60000, an entry stored 59999 ms ago is served from the cache, and one stored 60000 ms
        // ago goes to the network.
        if (age < request.maxAgeMillis) {
            CacheStrategyImpl owner = request.owner;
            if (owner.loggingEnabled) {
                owner.logger.formatWarn(owner.tag, this.lookup.key + " cache hit age=" + age + " maxAge=" + this.lookup.maxAgeMillis);
            }
            result = Single.just(timestamped.value);
            x1.m.b.i.c(result, "Single.just(it.value)");
        } else {
            CacheStrategyImpl owner = request.owner;
            if (owner.loggingEnabled) {
                owner.logger.formatWarn(owner.tag, this.lookup.key + " network request (outdated) age=" + age + " maxAge=" + this.lookup.maxAgeMillis);
            }
            // The network Single stores its own timestamped result on success, so a stale entry
            // gets replaced on this path.
            result = this.network;
        }
        return result;
    }
}
