/*
 * Double-valued power that equals and hashes through Double.compare and Double.hashCode, so NaN
 * equals NaN while 0.0 and -0.0 are different values.
 */
package app.time.duration;

/**
 * A power in kilowatts.
 */
public final class Kilowatt {
    public final double value;

    /**
     * Any double is accepted, negatives and NaN included.
     */
    public Kilowatt(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Kilowatt && Double.compare(this.value, ((Kilowatt) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Kilowatt(value=" + this.value + ")";
    }
}
