/*
 * Double-valued hour count that stores its Minute equivalent at construction and converts to
 * Millis on demand, comparing and hashing by value.
 */
package app.time.duration;

import java.util.concurrent.TimeUnit;

/**
 * A duration in hours, fractions kept.
 */
public final class Hour implements Comparable<Hour> {
    public final double value;
    /** The same duration in minutes. */
    public final Minute minutes;

    public Hour(double value) {
        this.value = value;
        // Worked once per instance: Hour(1.5) holds Minute(90.0).
        this.minutes = new Minute(value * TimeUnit.HOURS.toMinutes(1L));
    }

    public Hour(long value) {
        // The long constructor widens to double, so Hour(2L) equals Hour(2.0).
        this((double) value);
    }

    /** The same duration in milliseconds, rounded down. */
    public Millis getMillis() {
        // Hour(1.5) gives 1.5 times 3600000, which is Millis(5400000); the cast drops any fraction
        // of a millisecond.
        return new Millis((long) (this.value * TimeUnit.HOURS.toMillis(1L)));
    }

    @Override
    public int compareTo(Hour other) {
        return Double.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Hour && Double.compare(this.value, ((Hour) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Hour(value=" + this.value + ")";
    }
}
