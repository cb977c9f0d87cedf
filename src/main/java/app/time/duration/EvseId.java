/*
 * Immutable wrapper around a non-null EVSE id string, used by session lookups; it is equal only to
 * another EvseId holding the exact same string.
 */
package app.time.duration;

/**
 * Identifier of an EVSE (one charging outlet of a charge point).
 */
public final class EvseId {
    public final String value;

    public EvseId(String value) {
        // Null fails fast with a NullPointerException naming "value"; any non-null string is
        // accepted.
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
        return other instanceof EvseId && this.value.equals(((EvseId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "EvseId(value=" + this.value + ")";
    }
}
