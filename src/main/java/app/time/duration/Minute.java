/*
 * Double-valued minute count that also implements Kotlin's Lazy, so Hour and Millis can hand it
 * out where a Lazy<Minute> is taken; getValue returns the instance itself and isInitialized is
 * always true.
 */
package app.time.duration;

import java.util.concurrent.TimeUnit;
import kotlin.Lazy;

/**
 * A duration in minutes, fractions kept. Durations hand out their conversions to minutes as
 * {@code Lazy<Minute>}-like values; a Minute is its own, already computed, value.
 */
public final class Minute implements Comparable<Minute>, Lazy<Minute> {
    public final double value;

    public Minute(double value) {
        this.value = value;
    }

    public Minute(long value) {
        this((double) value);
    }

    @Override
    public Minute getValue() {
        return this;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    public long toLong() {
        // The cast drops the fraction toward zero: 1.9 gives 1 and -1.9 gives -1; toInt does the
        // same.
        return (long) this.value;
    }

    public int toInt() {
        return (int) this.value;
    }

    public double toDouble() {
        return this.value;
    }

    /** The same duration in milliseconds, rounded down. */
    public Millis getMillis() {
        // Minute(1.5) times 60000 gives Millis(90000).
        return new Millis((long) (this.value * TimeUnit.MINUTES.toMillis(1L)));
    }

    /** Whole days in this duration. */
    public long getDays() {
        // Divides by the 1440 minutes in a day and truncates, so Minute(2880.0) gives 2 and
        // Minute(2879.0) gives 1.
        return (long) (this.value / TimeUnit.DAYS.toMinutes(1L));
    }

    @Override
    public int compareTo(Minute other) {
        return Double.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Minute && Double.compare(this.value, ((Minute) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Minute(value=" + this.value + ")";
    }
}
