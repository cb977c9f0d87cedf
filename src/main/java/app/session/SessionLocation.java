/*
 * Value that pairs a session id with that session's optional detailed charge point. Equality and
 * the hash code use both fields, so two instances with the same id but different locations are not
 * equal.
 */
package app.session;

import app.charging.session.ChargePointState;
import app.time.duration.SessionId;
import app.optional.Required;

public final class SessionLocation {
    public final SessionId sessionId;
    public final Required<ChargePointState.Detailed> location;

    public SessionLocation(SessionId sessionId, Required<ChargePointState.Detailed> location) {
        x1.m.b.i.d(sessionId, "id");
        x1.m.b.i.d(location, "location");
        this.sessionId = sessionId;
        this.location = location;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SessionLocation) {
                SessionLocation that = (SessionLocation) other;
                if (x1.m.b.i.a(sessionId, that.sessionId) && x1.m.b.i.a(location, that.location)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        SessionId id = sessionId;
        int result = id != null ? id.hashCode() : 0;
        Required<ChargePointState.Detailed> loc = location;
        // Combines the two hashes as id hash times 31 plus location hash. Instances that equals
        // treats as equal therefore produce the same value.
        return result * 31 + (loc != null ? loc.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Formats the value as SessionLocation(id=..., location=...), using each field's own
        // toString.
        return "SessionLocation(id=" + sessionId + ", location=" + location + ")";
    }
}
