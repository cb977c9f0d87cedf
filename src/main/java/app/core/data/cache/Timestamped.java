/*
 * Immutable pair of a value and the wall-clock milliseconds attached to it, which the cache uses
 * to judge age.
 */
package app.core.data.cache;

import java.util.Locale;

public final class Timestamped<T> {
    public final T value;
    public final long timestampMillis;

    public Timestamped(long timestampMillis, T value) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Timestamped)) {
            return false;
        }
        Timestamped timestamped = (Timestamped) obj;
        // Equal only when both the timestamp and the value match; two null values count as equal.
        if (this.timestampMillis != timestamped.timestampMillis) {
            return false;
        }
        T current = this.value;
        Object other = timestamped.value;
        if (current == other || (current != null && current.equals(other))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long millis = this.timestampMillis;
        // Folds the long into an int by xoring its halves, then mixes in the value's hash:
        // timestamp 0 with a null value gives (0 + 31) * 31 + 0 = 961.
        int result = ((int) (millis ^ (millis >>> 32))) + 31;
        T current = this.value;
        return (result * 31) + (current == null ? 0 : current.hashCode());
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "Timestamped(timestampMillis = %d, value = %s)", Long.valueOf(this.timestampMillis), this.value.toString());
    }
}
