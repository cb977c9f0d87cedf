/*
 * Describes the charging session screen as a session, a connectivity error carrying its error
 * type, or no session. Session holds no data itself; it only groups the record and station
 * variants. Records separate a running session (start time and elapsed duration) from a settled
 * one, whose volume may be null and whose cost may be absent.
 */
package app.charging.model

import app.error.ErrorType
import app.charging.session.Coordinate
import app.time.duration.AvaId
import app.time.duration.Id
import app.time.duration.Instant
import app.time.duration.KilowattHour
import app.time.duration.Millis
import app.time.duration.Money
import app.time.duration.Operator
import app.optional.Optional

sealed class SessionState {
    object Session : SessionState() {
        sealed class SessionRecord {
            data class ActiveSession(val startedAt: Instant, val duration: Millis) : SessionRecord()

            data class SettledSession(
                val startedAt: Instant,
                val endedAt: Instant,
                val duration: Millis,
                val volume: KilowattHour?,
                val cost: Optional<Money>
            ) : SessionRecord()
        }

        /**
         * Public stations either have a known id and coordinates or are known only by operator and
         * address; two further cases cover sessions without a station.
         */
        sealed class StationInfo {
            data class KnownPublic(
                val operator: Operator,
                val serial: Id?,
                val address: String,
                val id: AvaId,
                val coordinates: Coordinate
            ) : StationInfo()

            data class UnknownPublic(val operator: Operator, val serial: Id?, val address: String) : StationInfo()

            object NoStation : StationInfo()

            object Unassigned : StationInfo()
        }
    }

    data class ConnectivityProblem(val reason: ErrorType) : SessionState()

    object NoSession : SessionState()
}
