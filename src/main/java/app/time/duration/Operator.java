/*
 * Immutable wrapper around a non-null operator name string, compared by exact, case-sensitive
 * equality.
 */
package app.time.duration;

/**
 * Name of a charge point operator.
 */
public final class Operator {
    public final String value;

    public Operator(String value) {
        // Null is rejected with a NullPointerException; empty names and whitespace are kept as
        // given.
        java.util.Objects.requireNonNull(value, "value");
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Operator && this.value.equals(((Operator) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Operator(value=" + this.value + ")";
    }
}
