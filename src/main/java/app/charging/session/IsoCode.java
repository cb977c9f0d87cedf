/*
 * Wraps one string in an IsoCode value, so it cannot be mixed up with the other string wrappers at
 * compile time. hashCode and toString derive from that string alone.
 */
package app.charging.session;

import x1.m.b.i;

public final class IsoCode {

    public final String value;

    public IsoCode(String value) {
        i.d(value, "value");
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof IsoCode) && i.a(this.value, ((IsoCode) other).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // A null string hashes to 0 instead of throwing.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("IsoCode(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
