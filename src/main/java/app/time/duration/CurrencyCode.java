/*
 * Immutable wrapper around a non-null currency string, used by Money; equality is an exact,
 * case-sensitive match, so "EUR" and "eur" are different codes.
 */
package app.time.duration;

/**
 * ISO 4217 currency code, such as "EUR".
 */
public final class CurrencyCode {
    public final String value;

    public CurrencyCode(String value) {
        // A null code is rejected here with a NullPointerException, and no length or format check
        // is made.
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
        return other instanceof CurrencyCode && this.value.equals(((CurrencyCode) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "CurrencyCode(value=" + this.value + ")";
    }
}
