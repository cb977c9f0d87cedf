/*
 * Turns the stream of current session ids into one shared stream of status changes and removals.
 * For each id, it takes the first local status and hands it, with the id and the push-triggered
 * pulls, to the backend status source. switchMap drops the previous session's updates when a new
 * id arrives. publish().refCount() lets all subscribers share one upstream.
 */
package app.session

import app.charging.session.LocalStatusEntity
import app.charging.session.ChargingSession as Session
import app.optional.Optional
import app.time.duration.SessionId
import io.reactivex.Completable
import io.reactivex.Observable

class StatusUpdates(
        private val sessionIdStream: Observable<SessionId>,
        private val localStatusStream: Observable<Optional<LocalStatusEntity>>,
        private val backendStatusUpdate: LocationStatusSource,
        private val pullSessionOnPush: Completable)
    : Function0<Observable<StatusUpdates.StatusUpdate>> {

    override fun invoke(): Observable<StatusUpdate> {

        return sessionIdStream
                .switchMap { id ->

                    val pushes: Observable<StatusUpdate> = pullSessionOnPush.toObservable()

                    // the first known local status of this session is combined with the backend updates
                    localStatusStream
                            .firstOrError()
                            .flatMapObservable { localStatus ->
                                backendStatusUpdate(id, localStatus, pushes)
                            }
                }
                .publish()
                .refCount()


    }

    sealed class StatusUpdate {

        data class StatusChanged(val id: SessionId, val status: Session.Status) : StatusUpdate()

        data class StatusRemoved(val id: SessionId) : StatusUpdate()
    }
}
