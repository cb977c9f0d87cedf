/*
 * Converts an active charging session status into the active-session record used for display,
 * copying its start and duration. A status of any other type fails the cast.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.charging.session.ChargingSession;
import io.reactivex.functions.Function;

public final class SessionDetailsMapper<T, R> implements Function {
    public static final SessionDetailsMapper INSTANCE = new SessionDetailsMapper<>();

    @Override
    public Object apply(Object o) {
        ChargingSession.Status.Active active = (ChargingSession.Status.Active) o;
        x1.m.b.i.d(active, "it");
        return new SessionState.Session.SessionRecord.ActiveSession(active.getStart(), active.getDuration());
    }
}
