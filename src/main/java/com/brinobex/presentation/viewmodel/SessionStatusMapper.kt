/*
 * Each status becomes its own stream of optional panel items; every stream starts with or consists
 * of one item except the per-second timer. The mapper keeps no state, and both the scheduler and
 * the duration formatter come from the objects it is given. Failed statuses hand control to the
 * session view model's retry flow rather than producing items.
 */
package com.brinobex.presentation.viewmodel

import app.business.details.SessionViewModel
import app.business.details.VehicleMapper
import app.charging.items.BaseItemMarker
import app.charging.items.ItemMarker
import app.charging.items.NamedItem
import app.charging.session.ChargingSession
import app.charging.ui.SessionView
import app.optional.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Maps the current session's status to what the session panel over the map shows: the wait hint
 * while a start is pending, the elapsed time (once a second) while charging, the stopped panel once
 * the session completed, and nothing without a session. A failed start or stop shows its error
 * dialog instead; retrying from it stops the session.
 */
class SessionStatusMapper(
    private val sessionViewModel: SessionViewModel,
    private val sessionView: SessionView
) : Function<Optional<ChargingSession.Status>, ObservableSource<Optional<ItemMarker>>> {

    override fun apply(status: Optional<ChargingSession.Status>): ObservableSource<Optional<ItemMarker>> {
        // An absent status gives a single None, which the renderer passes to the view as null.
        if (status !is Optional.Some) {
            return Observable.just(Optional.None)
        }
        // The when has no else branch, so a new Status subclass will not compile until it is
        // handled here. Active emits at once and then every second on sessionViewModel.io,
        // formatting value.duration again on each tick. Completed gives one BaseItemMarker.
        return when (val value = status.value) {
            is ChargingSession.Status.Idle ->
                SessionViewModel.waitHintObservable(sessionViewModel, sessionView.context)
                    .map { it as Optional<ItemMarker> }
            is ChargingSession.Status.Active ->
                Observable.interval(0L, 1L, TimeUnit.SECONDS, sessionViewModel.io)
                    .map { Optional.Some(NamedItem(sessionView.tracker.formatDuration(value.duration))) as Optional<ItemMarker> }
            is ChargingSession.Status.Completed ->
                Observable.just(Optional.Some(BaseItemMarker()))
            is ChargingSession.Status.Failed.FailedToStart ->
                retryOnError(value.error)
            is ChargingSession.Status.Failed.FailedToStop ->
                retryOnError(value.error)
        }
    }

    /**
     * Emits None first. Each Retry from sessionStates then becomes a Completable through
     * VehicleMapper; completables carry no items, so after None this stream ends with only
     * completion or an error.
     */
    private fun retryOnError(error: app.error.Reason): Observable<Optional<ItemMarker>> =
        sessionViewModel.sessionStates(sessionView, error)
            .flatMapCompletable(VehicleMapper<Any, Any>(sessionViewModel) as Function<SessionViewModel.Retry, Completable>)
            .toObservable<Optional<ItemMarker>>()
            .startWith(Optional.None)
}
