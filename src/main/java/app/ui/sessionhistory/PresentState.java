/*
 * History state that carries loaded sessions grouped by Date keys, each key mapping to a list of
 * Session. Equality and hash delegate to the map alone, so two states holding equal maps are
 * equal, and toString prints as Present(sessions=...).
 */
package app.ui.sessionhistory;

import app.common.state.Session;
import app.ui.sessionhistory.SessionHistoryViewModel.SessionHistoryState;

import java.util.Date;
import java.util.List;
import java.util.Map;

import x1.m.b.i;

public final class PresentState extends SessionHistoryState {
    public final Map<Date, List<Session>> sessions;

    public PresentState(Map<Date, ? extends List<Session>> map) {
        super(null);
        i.d(map, "sessions");
        // The map is stored as given, only cast and not copied, so later changes to the caller's
        // map show through this state.
        this.sessions = (Map<Date, List<Session>>) (Map) map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof PresentState) {
                if (i.a(this.sessions, ((PresentState) obj).sessions)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<Date, List<Session>> map = this.sessions;
        if (map != null) {
            return map.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Present(sessions=");
        builder.append(this.sessions);
        builder.append(")");
        return builder.toString();
    }
}
