/*
 * Turns stop taps into a stream of stop-session states and logs analytics for each tap. Each tap
 * reads the current session once and passes it to StopSessionMapper2, built around this instance,
 * which yields the final state. Each tap's stream starts with InProgress so the view can react
 * before that result arrives.
 */
package app.charging.flow

import app.account.ReportFetcher
import app.charging.events.EventTracker
import app.charging.events.MapDestination
import app.charging.session.ChargingSession
import app.error.ErrorType
import app.error.Fault
import app.error2.ViewComposers
import app.optional.Optional
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Observable
import io.reactivex.Single

class StopSessionMapper(
  @JvmField val analytics: EventTracker,
  private val viewComposers: ViewComposers,
  @JvmField val stopSession: ReportFetcher
) {

  fun observeStopState(
    label: MapDestination,
    currentSessionStream: Observable<Optional<ChargingSession>>,
    clicks: Observable<UiEvent>
  ): Observable<StopState> {
    return clicks
      .compose(viewComposers.a())
      .flatMap(
        {
          analytics.trackEvent("charging", "stop_opened", label.route)
          analytics.trackClick("charging", "stop_tapped")
          // firstOrError uses only the first session value; an empty stream gives an error, not a
          // state.
          currentSessionStream
            .firstOrError()
            .flatMap { sessionOption ->
              // Some stops the session and maps the result; None counts as stopping at once.
              @Suppress("UNCHECKED_CAST")
              StopSessionMapper2<Any, Any>(StopScope(this)).apply(sessionOption) as Single<StopState>
            }
            .toObservable()
            .startWith(StopState.InProgress)
        },
        false,
        Int.MAX_VALUE
      )
  }

  sealed class StopState {
    object InProgress : StopState()
    object Stopping : StopState()
    data class NotPossible(val reason: Fault) : StopState()
    data class ConnectivityProblem(val reason: ErrorType) : StopState()
  }
}
