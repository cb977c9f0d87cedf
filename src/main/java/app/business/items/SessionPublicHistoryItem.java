/*
 * A value-like row for one settled session in the public history list: the session, four display
 * strings and a cost string. equals, hashCode and toString each cover all six fields, and
 * getHeight returns a layout resource id rather than a pixel height.
 */
package app.business.items;

import app.charging.session.SettledSession;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class SessionPublicHistoryItem implements Measurable {
    public final SettledSession session;
    public final String address;
    public final String duration;
    public final String started;
    public final String volume;

    /**
     * Cost is the one field this item has beyond those of SessionHomeHistoryItem, and it takes
     * part in equals, hashCode and toString like the others.
     */
    public final String cost;

    public SessionPublicHistoryItem(SettledSession session, String address, String duration, String started, String volume, String cost) {
        // All six arguments go through i.d with their names before any field is assigned.
        i.d(session, "session");
        i.d(address, "address");
        i.d(duration, "duration");
        i.d(started, "started");
        i.d(volume, "volume");
        i.d(cost, "cost");
        this.session = session;
        this.address = address;
        this.duration = duration;
        this.started = started;
        this.volume = volume;
        this.cost = cost;
    }

    @Override
    public int getHeight() {
        return R.layout.item_session_public_history;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SessionPublicHistoryItem && (i.a(this.session, ((SessionPublicHistoryItem) other).session) && i.a(this.address, ((SessionPublicHistoryItem) other).address) && i.a(this.duration, ((SessionPublicHistoryItem) other).duration) && i.a(this.started, ((SessionPublicHistoryItem) other).started) && i.a(this.volume, ((SessionPublicHistoryItem) other).volume) && i.a(this.cost, ((SessionPublicHistoryItem) other).cost));
    }

    @Override
    public int hashCode() {
        SettledSession session = this.session;
        // Null fields count as 0 and each step multiplies by 31 before adding the next field,
        // wrapping on int overflow. With only cost set to "a" the result is 97; with only volume
        // set to "a" it is 97 × 31 = 3007.
        int result = (session != null ? session.hashCode() : 0) * 31;
        String value = this.address;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.duration;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.started;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.volume;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.cost;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the class name and all six fields, as in SessionPublicHistoryItem(session=…, …,
        // cost=…); null fields appear as "null".
        builder.append("SessionPublicHistoryItem").append("(");
        builder.append("session=").append(this.session).append(", ");
        builder.append("address=").append(this.address).append(", ");
        builder.append("duration=").append(this.duration).append(", ");
        builder.append("started=").append(this.started).append(", ");
        builder.append("volume=").append(this.volume).append(", ");
        builder.append("cost=").append(this.cost).append(")");
        return builder.toString();
    }
}
