/*
 * Wraps one string as an OrderChargeTokenId, storing it in a field named id rather than value. The
 * hash and the text form come from that string alone.
 */
package app.charging.session;

import x1.m.b.i;

public final class OrderChargeTokenId {

    public final String id;

    public OrderChargeTokenId(String id) {
        i.d(id, "id");
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof OrderChargeTokenId) && i.a(this.id, ((OrderChargeTokenId) other).id);
        }
        return true;
    }

    public int hashCode() {
        String str = this.id;
        // A null id would hash to 0 rather than throw.
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OrderChargeTokenId(id=");
        builder.append(this.id);
        builder.append(")");
        return builder.toString();
    }
}
