/*
 * Holds the schedulers, analytics tracker and session services a charging-session screen uses. It
 * also offers a relay of optional session statuses, which views read through viewStatusStream.
 * sessionStates takes the first current-session value and passes it, with the error reason and
 * view, to SearchActionMapper, producing a Maybe of Retry. Nested types carry session parameters,
 * zipped card and EVSE values, and status change events.
 */
package app.business.details

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.account.CurrentSession
import app.account.ReportFetcher
import app.account.ReportSubmitter
import app.charging.events.EventTracker
import app.charging.items.TextLabelItem
import app.charging.session.ChargerState
import app.charging.session.ChargingSession
import app.charging.ui.SessionView
import app.error.Reason
import app.optional.Optional
import app.optional.Required
import app.time.duration.EvseId
import app.time.duration.SessionId
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler

class SessionViewModel(
    app: Application,
    @JvmField internal val worker: Scheduler,
    @JvmField internal val ui: Scheduler,
    @JvmField internal val analytics: EventTracker,
    @JvmField internal val currentSession: CurrentSession,
    @JvmField internal val startSession: ReportSubmitter,
    @JvmField internal val stopSession: ReportFetcher
) : AndroidViewModel(app) {

    private val maxRetries = 5

    /**
     * A PublishRelay delivers only statuses pushed after a subscriber joins, and it never sends an
     * error or completion.
     */
    @JvmField internal val sessionRelay: PublishRelay<Optional<ChargingSession.Status>> =
        PublishRelay.create()

    // The names the map fragment reads: the session status it shows, and the worker scheduler.
    internal val viewStatusStream: Observable<Optional<ChargingSession.Status>> get() = sessionRelay
    @JvmField internal val io: Scheduler = worker

    data class SessionParams(
        @JvmField internal val id: SessionId,
        @JvmField internal val evse: EvseId
    )

    internal data class Zipped(
        @JvmField internal val chargeCard: Required<ChargerState.Present>,
        @JvmField internal val evse: Required<EvseId>
    )

    internal sealed class Event {
        internal data class Initial(@JvmField internal val value: ChargingSession.Status) : Event()
        internal data class Change(@JvmField internal val oldValue: ChargingSession.Status, @JvmField internal val newValue: ChargingSession.Status) : Event()
        internal object Reset : Event()
    }

    internal data class Retry(@JvmField internal val session: ChargingSession)

    companion object {
        @JvmStatic
        internal fun waitHintObservable(app: SessionViewModel, context: Context): Observable<Optional<TextLabelItem>> {
            // Emits a single TextLabelItem holding the wait-hint string from the context's
            // resources, then completes.
            return Observable.just(Optional.Some(TextLabelItem(context.resources.getString(R.string.session_wait_hint))))
        }
    }

    internal fun sessionStates(
        chargerView: SessionView,
        error: Reason
    ): Maybe<Retry> {
        // firstElement gives a Maybe that completes empty if the stream ends without a value.
        // Because generic types are erased, the cast only checks that the mapper is a Function.
        return currentSession.stream()
            .firstElement()
            .flatMap(SearchActionMapper<Any, Any>(this, error, chargerView) as io.reactivex.functions.Function<Optional<ChargingSession>, Maybe<Retry>>)
    }
}
