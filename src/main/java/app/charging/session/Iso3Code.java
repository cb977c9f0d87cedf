/*
 * Wraps one string in an Iso3Code value, and the constructor passes it to i.d first. equals
 * returns true at once for the same instance, and toString prints Iso3Code(value=...).
 */
package app.charging.session;

import x1.m.b.i;

public final class Iso3Code {

    public final String value;

    public Iso3Code(String value) {
        i.d(value, "value");
        this.value = value;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof Iso3Code) && i.a(this.value, ((Iso3Code) other).value);
        }
        return true;
    }

    public int hashCode() {
        String str = this.value;
        // The hash is the string's own hash, or 0 for null.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Iso3Code(value=");
        builder.append(this.value);
        builder.append(")");
        return builder.toString();
    }
}
