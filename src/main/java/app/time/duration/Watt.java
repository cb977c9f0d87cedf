/*
 * Double-valued power produced by Ampere times Volt, convertible to Kilowatt, and equal by
 * Double.compare.
 */
package app.time.duration;

/**
 * A power in watts.
 */
public final class Watt {
    public final double value;

    public Watt(double value) {
        this.value = value;
    }

    public double getValue() {
        return this.value;
    }

    /** The same power in kilowatts. */
    public Kilowatt getKilowatts() {
        // Divides by 1000 with no rounding: Watt(3680.0) gives Kilowatt(3.68), and Watt(11000.0)
        // gives Kilowatt(11.0).
        return new Kilowatt(this.value / 1000.0D);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Watt && Double.compare(this.value, ((Watt) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Watt(value=" + this.value + ")";
    }
}
