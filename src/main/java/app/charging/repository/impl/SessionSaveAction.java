/*
 * Action that puts one settled session into SessionLocalStore's static map under the session's own
 * id, replacing any entry with the same id; it runs each time the wrapping Completable is
 * subscribed.
 */
package app.charging.repository.impl;

import app.charging.session.SettledSession;
import app.time.duration.SessionId;

import io.reactivex.functions.Action;

import java.util.Map;

public final class SessionSaveAction implements Action {
    public final SettledSession session;

    @Override
    public final void run() {
        SessionLocalStore store = SessionLocalStore.INSTANCE;
        Map<SessionId, SettledSession> sessions = SessionLocalStore.sessions;
        SettledSession settledSession = session;
        sessions.put(settledSession.id, settledSession);
    }

    public SessionSaveAction(SettledSession session) {
        this.session = session;
    }
}
