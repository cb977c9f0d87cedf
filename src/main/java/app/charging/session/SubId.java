/*
 * Wraps one string as a SubId, so it is a distinct type from the other string wrappers. The
 * constructor passes the string to i.d, and toString prints SubId(value=...).
 */
package app.charging.session;

import x1.m.b.i;

public final class SubId {

    public final String value;

    public SubId(String value) {
        i.d(value, "value");
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof SubId) && i.a(this.value, ((SubId) other).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // A null value would hash to 0.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SubId(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
