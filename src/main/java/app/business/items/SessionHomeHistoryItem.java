/*
 * A value-like row for one settled session in the home history list, holding the session plus four
 * display strings. equals, hashCode and toString each cover all five fields in the same order, and
 * getHeight returns a layout resource id.
 */
package app.business.items;

import app.charging.session.SettledSession;
import app.ui.sections.Measurable;
import com.brinobex.businessapp.R;
import x1.m.b.i;

public final class SessionHomeHistoryItem implements Measurable {
    public final SettledSession session;
    public final String address;
    public final String duration;
    public final String started;
    public final String volume;

    public SessionHomeHistoryItem(SettledSession session, String address, String duration, String started, String volume) {
        // Each of the five arguments is passed to i.d with its own name before any field is
        // assigned.
        i.d(session, "session");
        i.d(address, "address");
        i.d(duration, "duration");
        i.d(started, "started");
        i.d(volume, "volume");
        this.session = session;
        this.address = address;
        this.duration = duration;
        this.started = started;
        this.volume = volume;
    }

    @Override
    public int getHeight() {
        return R.layout.item_session_home_history;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof SessionHomeHistoryItem && (i.a(this.session, ((SessionHomeHistoryItem) other).session) && i.a(this.address, ((SessionHomeHistoryItem) other).address) && i.a(this.duration, ((SessionHomeHistoryItem) other).duration) && i.a(this.started, ((SessionHomeHistoryItem) other).started) && i.a(this.volume, ((SessionHomeHistoryItem) other).volume));
    }

    @Override
    public int hashCode() {
        SettledSession session = this.session;
        // Null counts as 0 and each step multiplies by 31 before the next field is added. With
        // only session set, the result is session.hashCode() × 31⁴, that is × 923521; with all
        // five null it is 0.
        int result = (session != null ? session.hashCode() : 0) * 31;
        String value = this.address;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.duration;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.started;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.volume;
        return result + (value != null ? value.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Output looks like SessionHomeHistoryItem(session=…, address=…, duration=…, started=…,
        // volume=…), and StringBuilder prints any null field as "null".
        builder.append("SessionHomeHistoryItem").append("(");
        builder.append("session=").append(this.session).append(", ");
        builder.append("address=").append(this.address).append(", ");
        builder.append("duration=").append(this.duration).append(", ");
        builder.append("started=").append(this.started).append(", ");
        builder.append("volume=").append(this.volume).append(")");
        return builder.toString();
    }
}
