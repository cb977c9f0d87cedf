/*
 * Immutable wrapper around a non-null string; as its own type it fails to compile where an Email
 * or a name is expected.
 */
package app.time.duration;

/**
 * Password of an account.
 */
public final class Password {
    public final String value;

    public Password(String value) {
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
        // Equality is an exact string comparison, and hashCode derives from the same string.
        return other instanceof Password && this.value.equals(((Password) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Password(value=" + this.value + ")";
    }
}
