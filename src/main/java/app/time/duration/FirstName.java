/*
 * Immutable wrapper around a non-null string; being its own type, it fails to compile where a
 * LastName is expected, so the two names cannot be swapped.
 */
package app.time.duration;

/**
 * First name of an account holder.
 */
public final class FirstName {
    public final String value;

    public FirstName(String value) {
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
        // Equality is exact string equality, and hashCode uses the same string, so hashed
        // collections agree with equals.
        return other instanceof FirstName && this.value.equals(((FirstName) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "FirstName(value=" + this.value + ")";
    }
}
