/*
 * Holds one string as a typed customer identifier. The constructor passes the string to i.d before
 * storing it, and hashCode and toString are built from that string alone.
 */
package app.charging.session;

import x1.m.b.i;

public final class CustomerId {

    public final String value;

    public CustomerId(String value) {
        i.d(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof CustomerId && i.a(this.value, ((CustomerId) other).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // A null value would hash to 0 rather than throw.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CustomerId(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
