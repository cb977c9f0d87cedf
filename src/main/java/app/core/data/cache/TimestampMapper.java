/*
 * Pairs each item with the fixed timestamp given at construction, producing Timestamped values for
 * the cache.
 */
package app.core.data.cache;

import io.reactivex.functions.Function;

public final class TimestampMapper<T, R> implements Function {

    public final long timestamp;

    public TimestampMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object apply(Object o) {
        return new Timestamped<>(this.timestamp, o);
    }
}
