/*
 * Int-valued current that multiplies with a Volt into a Watt, and that orders, compares and hashes
 * by its value alone.
 */
package app.time.duration;

/**
 * An electrical current in amperes.
 */
public final class Ampere implements Comparable<Ampere> {
    public final int value;

    public Ampere(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /** Power of this current at the given voltage: amperes times volts. */
    public Watt multiply(Volt voltage) {
        // The cast turns the product into a double before multiplying, so large values cannot
        // overflow int; 16 A times 230 V gives Watt(3680.0), which getKilowatts turns into 3.68.
        return new Watt((double) this.value * voltage.value);
    }

    /** Kotlin operator form of {@link #multiply}: {@code amperage * voltage}. */
    public Watt times(Volt voltage) {
        return multiply(voltage);
    }

    @Override
    public int compareTo(Ampere other) {
        return Integer.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Ampere && this.value == ((Ampere) other).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "Ampere(value=" + this.value + ")";
    }
}
