/*
 * Pairs a session id with an optional EVSE id, as produced by UsedEvseMapper. equals and hashCode
 * cover both fields, and both tolerate nulls.
 */
package app.session;

import app.optional.Required;
import app.time.duration.EvseId;
import app.time.duration.SessionId;
import java.util.Objects;

public final class UsedEvse {
    public final SessionId id;
    public final Required<EvseId> evse;

    public UsedEvse(SessionId id, Required<EvseId> evse) {
        this.id = id;
        this.evse = evse;
    }

    @Override
    public boolean equals(Object o) {
        // Identity short-circuits to true before any field is compared.
        if (this != o) {
            if (o instanceof UsedEvse) {
                UsedEvse other = (UsedEvse) o;
                if (Objects.equals(id, other.id) && Objects.equals(evse, other.evse)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SessionId id = this.id;
        // Null fields hash as 0. For example, an id hashing to 3 with a null evse gives 3 * 31 + 0
        // = 93.
        int result = (id != null ? id.hashCode() : 0) * 31;
        Required<EvseId> evse = this.evse;
        return result + (evse != null ? evse.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("UsedEvse(id=").append(id).append(", evse=").append(evse).append(")").toString();
    }
}
