package app.session;

import app.time.duration.SessionId;
import io.reactivex.Observable;

/**
 * Gives status updates for a session id and a boolean flag.
 */
public interface LocationStatusSource extends x1.m.a.o<SessionId, Boolean, Observable<StatusUpdates.StatusUpdate>> {
}
