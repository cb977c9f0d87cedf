/*
 * Int-valued voltage, multiplied with an Ampere into a Watt by Ampere's multiply.
 */
package app.time.duration;

/**
 * An electrical potential in volts.
 */
public final class Volt implements Comparable<Volt> {
    public final int value;

    public Volt(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }


    @Override
    public int compareTo(Volt other) {
        // Integer.compare avoids the overflow that subtracting two ints could cause.
        return Integer.compare(this.value, other.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Volt && this.value == ((Volt) other).value;
    }

    @Override
    public int hashCode() {
        // The hash is the int itself, consistent with equals on value.
        return this.value;
    }

    @Override
    public String toString() {
        return "Volt(value=" + this.value + ")";
    }
}
