/*
 * Wraps one boolean, enabled, as a rule value whose equality compares that boolean with ==.
 */
package app.charging.session;

public final class TwoStateRule {
    public final boolean enabled;

    public TwoStateRule(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TwoStateRule) && this.enabled == ((TwoStateRule) other).enabled;
        }
        return true;
    }

    public int hashCode() {
        boolean z = this.enabled;
        // Enabled hashes to 1. The return below is reached only when enabled is false, so it
        // always yields 0.
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TwoStateRule(enabled=");
        builder.append(this.enabled);
        builder.append(")");
        return builder.toString();
    }
}
