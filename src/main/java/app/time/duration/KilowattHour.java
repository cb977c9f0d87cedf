/*
 * Double-valued energy amount with no arithmetic, compared for equality through Double.compare.
 */
package app.time.duration;

/**
 * An amount of energy in kilowatt hours.
 */
public final class KilowattHour {
    public final double value;

    public KilowattHour(double value) {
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
        // Double.compare treats NaN as equal to itself and keeps 0.0 apart from -0.0, matching
        // Double.hashCode.
        return other instanceof KilowattHour && Double.compare(this.value, ((KilowattHour) other).value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "KilowattHour(value=" + this.value + ")";
    }
}
