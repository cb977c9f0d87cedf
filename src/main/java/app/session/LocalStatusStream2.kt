/*
 * Produces charging session statuses by merging this session's local status stream with a pass
 * over remote status updates that runs only for its side effects. Each remote change is written
 * locally through updateLocalStatus, and each removal sends a stop-tracking command for that id.
 * Only local statuses whose status is Present reach subscribers, unwrapped to the plain session
 * status.
 */
package app.session

import app.charging.session.LocalStatusEntity
import app.charging.session.ChargingSession as Session
import app.charging.session.TrackingCommand
import app.optional.Required
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class LocalStatusStream2(
        private val thisSessionLocalStatusStream: Observable<LocalStatusStream.LocalStatus>,
        private val statusUpdate: Observable<StatusUpdates.StatusUpdate>,
        private val updateLocalStatus: Consumer<LocalStatusEntity>,
        private val stopTracking: Consumer<TrackingCommand.StopTracking>) : Function0<Observable<Session.Status>> {

    override fun invoke(): Observable<Session.Status> {

        // ignoreElements drops every update item and passes on only completion or error, so this
        // branch adds no values to the merge but keeps the sync running while the result is
        // subscribed.
        val syncRemoteWithLocalStatusStream2 = statusUpdate
                .doOnNext {
                    when (it) {
                        is StatusUpdates.StatusUpdate.StatusChanged ->
                            LocalStatusEntity(
                                    it.id,
                                    it.status
                            ).let(updateLocalStatus::accept)
                        is StatusUpdates.StatusUpdate.StatusRemoved -> stopTracking.accept(TrackingCommand.StopTracking(id = it.id))
                    }
                }
                .publish().refCount()
                .ignoreElements()
                .toObservable<LocalStatusStream.LocalStatus>()

        return Observable.merge(thisSessionLocalStatusStream, syncRemoteWithLocalStatusStream2)
                .filter { it.status is Required.Present }
                .map { (it.status as Required.Present<Session.Status>).value }


    }
}
