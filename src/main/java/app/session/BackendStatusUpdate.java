/*
 * Implements LocationStatusSource by handing the session id, the pushed updates and the local
 * status to a new LocalStatusMapper on each call. The StatusUpdatesHandler gives that mapper a way
 * back to this object and so to its TaskStream.
 */
package app.session;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;

/**
 * Chooses the backend status updates of a session from its first known local status (see
 * LocalStatusMapper) and merges them with the pushed updates.
 */
public final class BackendStatusUpdate implements LocationStatusSource {
    public final TaskStream backendStatusUpdate;

    public BackendStatusUpdate(TaskStream backendStatusUpdate) {
        x1.m.b.i.d(backendStatusUpdate, "backendStatusUpdate");
        this.backendStatusUpdate = backendStatusUpdate;
    }

    @Override
    public Observable<StatusUpdates.StatusUpdate> invoke(SessionId id, Optional<LocalStatusEntity> localStatus, Observable<StatusUpdates.StatusUpdate> pushes) {
        // A fresh mapper is built for every call, so separate sessions share no mapper state.
        return (Observable<StatusUpdates.StatusUpdate>) new LocalStatusMapper<>(new StatusUpdatesHandler(this), id, pushes).apply(localStatus);
    }
}
