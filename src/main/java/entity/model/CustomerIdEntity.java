/*
 * Wraps one customer id string after handing it to i.d. Equality, hash and text form all follow
 * that single value.
 */
package entity.model;

import x1.m.b.i;

public final class CustomerIdEntity {

    public final String value;


    public CustomerIdEntity(String value) {
        i.d(value, "value");
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof CustomerIdEntity) {
            final CustomerIdEntity customerId = (CustomerIdEntity) other;
            return i.a(value, customerId.value);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Returns the string's own hash, so equal values give equal hashes. A null value would
        // give 0.
        return value != null ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CustomerIdEntity(value=" + value + ")";
    }
}
