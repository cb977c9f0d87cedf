/*
 * Immutable wrapper around a non-null string; as its own type it fails to compile where another
 * string id such as EvseId or SessionId is wanted.
 */
package app.time.duration;

/**
 * External identifier of a charge point location.
 */
public final class Id {
    public final String value;

    public Id(String value) {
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
        // Equal only to another Id that holds the exact same string.
        return other instanceof Id && this.value.equals(((Id) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "Id(value=" + this.value + ")";
    }
}
