/*
 * Immutable wrapper around a non-null session id string, the key type for session and status
 * lookups.
 */
package app.time.duration;

/**
 * Identifier of a charging session.
 */
public final class SessionId {
    public final String value;

    public SessionId(String value) {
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
        // Only another SessionId with the exact same string is equal, so ids that differ in letter
        // case count as separate sessions.
        return other instanceof SessionId && this.value.equals(((SessionId) other).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return "SessionId(value=" + this.value + ")";
    }
}
