/*
 * Wraps one code string, handed to i.d before it is stored. It compares, hashes and prints on that
 * value only.
 */
package entity.model;

import x1.m.b.i;

public final class IsoCodeEntity {

    public final String value;


    public IsoCodeEntity(String value) {
        i.d(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof IsoCodeEntity) {
            IsoCodeEntity otherCode = (IsoCodeEntity) other;
            return i.a(value, otherCode.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This is the string's own hash, so equal codes hash alike. A null value would hash to 0.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "IsoCodeEntity(value=" + value + ")";
    }
}
