/*
 * Epoch-millisecond point in time that orders by its long and subtracts from another Instant to
 * give a Millis duration.
 */
package app.time.duration;

/**
 * A point in time, in milliseconds since the epoch. {@code value} and {@code millis} hold the same
 * number.
 */
public final class Instant implements Comparable<Instant> {
    public final long value;
    public final long millis;

    public Instant(long value) {
        this.value = value;
        // millis always mirrors value, so equals and hashCode, which read value, agree with
        // compareTo, which reads millis.
        this.millis = value;
    }

    public long getValue() {
        return this.value;
    }

    public long getMillis() {
        return this.millis;
    }

    /** Time from {@code earlier} to this instant; negative when {@code earlier} is later. */
    public Millis durationSince(Instant earlier) {
        // Plain long subtraction: an instant at 5000 minus one at 2000 gives Millis(3000), whose
        // minutes field holds 0.05.
        return new Millis(this.millis - earlier.millis);
    }

    /** Kotlin operator form of {@link #durationSince}: {@code now - start}. */
    public Millis minus(Instant other) {
        return durationSince(other);
    }

    @Override
    public int compareTo(Instant other) {
        return Long.compare(this.millis, other.millis);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Instant && this.value == ((Instant) other).value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Instant(value=" + this.value + ")";
    }
}
