package app.core.data.cache;

import v1.c.h0.k;

/**
 * Pairs each value with a timestamp fixed when the mapper was built, not when the value was
 * mapped.
 */
public final class TimestampMapper<T, R> implements k {

    public final long timestamp;

    public TimestampMapper(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object apply(Object o) {
        return new Timestamped<>(this.timestamp, o);
    }
}
