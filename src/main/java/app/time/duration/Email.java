/*
 * Immutable wrapper around a non-null string, stored exactly as given, with no format check,
 * trimming or lower-casing.
 */
package app.time.duration;

/**
 * E-mail address of an account.
 */
public final class Email {
    public final String value;

    public Email(String value) {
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
        // Matching is exact, so addresses that differ only in letter case are not equal.
        return other instanceof Email && this.value.equals(((Email) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Email(value=" + this.value + ")";
    }
}
