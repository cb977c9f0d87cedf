/*
 * Wraps one string in a TokenId. equals returns true at once for the same instance, and hashCode
 * and toString come from the string alone.
 */
package app.charging.session;

import x1.m.b.i;

public final class TokenId {

    public final String value;

    public TokenId(String value) {
        i.d(value, "value");
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TokenId) && i.a(this.value, ((TokenId) other).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // Returns the string's own hash, or 0 if it is null.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TokenId(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
