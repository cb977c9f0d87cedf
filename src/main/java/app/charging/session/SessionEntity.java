/*
 * Ties a SessionId to an AuthId and an EvseId in one value. The constructor passes each to i.d
 * before storing it. equals returns true at once for the same instance and otherwise checks all
 * three through i.a, and hashCode folds them in constructor order.
 */
package app.charging.session;

import app.time.duration.AuthId;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import x1.m.b.i;

public final class SessionEntity {

    public final SessionId id;

    public final AuthId auth;

    public final EvseId evse;

    public SessionEntity(SessionId id, AuthId auth, EvseId evse) {
        i.d(id, "id");
        i.d(auth, "auth");
        i.d(evse, "evse");
        this.id = id;
        this.auth = auth;
        this.evse = evse;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof SessionEntity && i.a(this.id, ((SessionEntity) other).id) && i.a(this.auth, ((SessionEntity) other).auth) && i.a(this.evse, ((SessionEntity) other).evse);
        }
        return true;
    }

    public int hashCode() {
        SessionId sessionId = this.id;
        // With hashes a, b and c for id, auth and evse, the result is (a * 31 + b) * 31 + c, with
        // any null field counting as 0.
        int i = (sessionId != null ? sessionId.hashCode() : 0) * 31;
        AuthId authId = this.auth;
        int hashCode = (i + (authId != null ? authId.hashCode() : 0)) * 31;
        EvseId evseId = this.evse;
        return hashCode + (evseId != null ? evseId.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("SessionEntity(id=");
        builder.append(this.id);
        builder.append(", auth=");
        builder.append(this.auth);
        builder.append(", evse=");
        builder.append(this.evse);
        builder.append(")");
        return builder.toString();
    }
}
