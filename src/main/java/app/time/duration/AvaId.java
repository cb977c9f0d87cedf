/*
 * Immutable wrapper around a long, so location ids do not mix with other numbers; two AvaIds are
 * equal when their longs are.
 */
package app.time.duration;

/**
 * Numeric identifier of a charge point location.
 */
public final class AvaId {
    public final long value;

    public AvaId(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AvaId && this.value == ((AvaId) other).value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together.
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "AvaId(value=" + this.value + ")";
    }
}
