/*
 * Immutable wrapper around a non-null string; as its own type it fails to compile where a
 * FirstName is expected.
 */
package app.time.duration;

/**
 * Last name of an account holder.
 */
public final class LastName {
    public final String value;

    public LastName(String value) {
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
        // Equality is an exact, case-sensitive match, and hashCode uses the same string.
        return other instanceof LastName && this.value.equals(((LastName) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LastName(value=" + this.value + ")";
    }
}
