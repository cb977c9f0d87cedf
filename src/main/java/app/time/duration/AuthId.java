/*
 * Immutable wrapper around a non-null string, equal to another AuthId only when the strings match
 * exactly, letter case included.
 */
package app.time.duration;

/**
 * Authorisation identifier (the eMA id) of a charge card or token.
 */
public final class AuthId {
    public final String value;

    public AuthId(String value) {
        // A null value fails here with a NullPointerException whose message is "value".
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
        return other instanceof AuthId && this.value.equals(((AuthId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "AuthId(value=" + this.value + ")";
    }
}
