/*
 * Copies a settled session's start, stop, duration, volume and cost into the settled-session
 * record used for display, field by field with no conversion.
 */
package app.charging2;

import app.charging.model.SessionState;
import app.charging.session.SettledSession;
import io.reactivex.functions.Function;

public final class SessionSummaryMapper<T, R> implements Function {
    public static final SessionSummaryMapper INSTANCE = new SessionSummaryMapper<>();

    @Override
    public Object apply(Object o) {
        SettledSession settledSession = (SettledSession) o;
        x1.m.b.i.d(settledSession, "it");
        return new SessionState.Session.SessionRecord.SettledSession(settledSession.started, settledSession.stopped, settledSession.duration, settledSession.volume, settledSession.cost);
    }
}
