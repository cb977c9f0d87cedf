/*
 * Long-valued duration that stores its length in fractional minutes at construction and offers
 * conversions to whole seconds and whole hours that cut off any remainder.
 */
package app.time.duration;

import java.util.concurrent.TimeUnit;

/**
 * A duration in milliseconds.
 */
public final class Millis implements Comparable<Millis> {
    public final long value;
    /** The same duration in minutes, fractions kept. */
    public final Minute minutes;

    public Millis(long value) {
        this.value = value;
        // The double divisor keeps the fraction: Millis(90000) holds Minute(1.5).
        this.minutes = new Minute(value / (double) TimeUnit.MINUTES.toMillis(1L));
    }

    public long value() {
        return this.value;
    }

    /** Whole seconds in this duration. */
    public long getSeconds() {
        // TimeUnit truncates toward zero, so 1999 ms gives 1 second.
        return TimeUnit.MILLISECONDS.toSeconds(this.value);
    }

    /** Whole hours in this duration; what is left over is less than an hour. */
    public long wholeHours() {
        // Millis(5400000), ninety minutes, gives 1.
        return TimeUnit.MILLISECONDS.toHours(this.value);
    }

    @Override
    public int compareTo(Millis other) {
        return Long.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Millis && this.value == ((Millis) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Millis(value=" + this.value + ")";
    }
}
