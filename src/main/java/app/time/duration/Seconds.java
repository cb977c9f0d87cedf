/*
 * Long-valued seconds count that also offers the count as a Kotlin Lazy<Long>, and that compares
 * and hashes by value alone.
 */
package app.time.duration;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A duration in whole seconds.
 */
public final class Seconds {
    public final long value;
    /** The number of seconds, boxed once on first use. */
    public final Lazy<Long> longValue;

    public Seconds(final long value) {
        this.value = value;
        // The lambda captures the constructor argument; Kotlin's lazy defaults to synchronized
        // mode, so the boxed Long is made once, even across threads.
        this.longValue = LazyKt.lazy(() -> value);
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Seconds && this.value == ((Seconds) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Seconds(value=" + this.value + ")";
    }
}
