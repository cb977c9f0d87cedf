/*
 * Final-field pairing of a code value with a provider id, with value-based equals, hashCode and
 * toString. Both arguments pass through i.d before they are stored.
 */
package entity.model;

import x1.m.b.i;

public final class CompanyCodeEntity {

    public final String value;


    public final String providerId;


    public CompanyCodeEntity(String value, String providerId) {
        i.d(value, "value");
        i.d(providerId, "providerId");
        this.value = value;
        this.providerId = providerId;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other instanceof CompanyCodeEntity) {
            final CompanyCodeEntity otherCc = (CompanyCodeEntity) other;
            return i.a(value, otherCc.value)
                && i.a(providerId, otherCc.providerId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, if value hashes to 3 and providerId hashes to 5, the result is 3*31+5 = 98.
        int res = value != null ? value.hashCode() : 0;
        res = res * 31 + (providerId != null ? providerId.hashCode() : 0);
        return res;
    }

    @Override
    public String toString() {
        return "CompanyCodeEntity(value=" + value
            + ", providerId=" + providerId
            + ")";
    }
}
