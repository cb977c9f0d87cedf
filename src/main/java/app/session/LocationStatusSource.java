package app.session;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;
import kotlin.jvm.functions.Function3;

/**
 * Gives status updates for a session id, from its first known local status and the pushed updates.
 */
public interface LocationStatusSource extends Function3<SessionId, Optional<LocalStatusEntity>, Observable<StatusUpdates.StatusUpdate>, Observable<StatusUpdates.StatusUpdate>> {
}
