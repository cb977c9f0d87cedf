/*
 * Represents one charging session as an identifier plus a live stream of Status values and three
 * single-value sources for the charge card, the EVSE and the location, each wrapping its result in
 * Required. Status is a closed hierarchy: Idle, the Active states Started and StopRequested that
 * carry a start instant, Completed with start and end, and the Failed states that carry a Reason.
 * Every class here defines equals, hashCode and toString by hand over its constructor properties,
 * so instances compare by value rather than by identity.
 */
package app.charging.session

import app.error.Reason
import app.optional.Required
import app.time.duration.EvseId
import app.time.duration.Instant
import app.time.duration.Millis
import app.time.duration.SessionId
import io.reactivex.Observable
import io.reactivex.Single as x

class ChargingSession(
    @JvmField val sessionId: SessionId,
    val status: Observable<Status>,
    val chargeCardSource: x<Required<ChargerState.Present>>,
    val evseSource: x<Required<EvseId>>,
    val locationSource: x<Required<ChargePointState.Detailed>>
) {

    sealed class Status {
        object Idle : Status()

        class Completed(val start: Instant, val end: Instant) :
            Status() {
            override fun equals(other: Any?) =
                this === other ||
                    (other is Completed &&
                        start == other.start &&
                        end == other.end)

            override fun hashCode(): Int {
                var result = start.hashCode()
                result = 31 * result + end.hashCode()
                return result
            }

            override fun toString() = "Completed(start=$start, end=$end)"
        }

        /**
         * Matching on Active rather than on Started or StopRequested gives access to start and
         * duration for both states.
         */
        sealed class Active : Status() {

            abstract val start: Instant

            // Time elapsed since start, or zero if start lies in the future
            val duration: Millis
                get() {
                    // The clock is read on every access, so duration grows between reads and is
                    // not part of equals or hashCode, which look only at start.
                    val now = Instant(System.currentTimeMillis())
                    // For example, a start of 1000 ms and a now of 4500 ms yield 3500 ms; a start
                    // equal to now also falls to the zero branch because the check is strict.
                    return if (start < now)
                        now - start else
                        Millis(0L)
                }

            class Started(
                override val start: Instant
            ) :
                Active() {
                override fun equals(other: Any?) =
                    this === other ||
                        (other is Started &&
                            start == other.start)

                override fun hashCode(): Int {
                    return start.hashCode()
                }

                override fun toString() = "Started(start=$start)"
            }

            class StopRequested(
                override val start: Instant
            ) :
                Active() {
                override fun equals(other: Any?) =
                    this === other ||
                        (other is StopRequested &&
                            start == other.start)

                override fun hashCode(): Int {
                    return start.hashCode()
                }

                override fun toString() = "StopRequested(start=$start)"
            }
        }

        sealed class Failed : Status() {
            class FailedToStart(val error: Reason) :
                Failed() {
                override fun equals(other: Any?) =
                    this === other ||
                        (other is FailedToStart &&
                            error == other.error)

                override fun hashCode(): Int {
                    return error.hashCode()
                }

                override fun toString() = "FailedToStart(error=$error)"
            }

            class FailedToStop(val error: Reason) :
                Failed() {
                override fun equals(other: Any?) =
                    this === other ||
                        (other is FailedToStop &&
                            error == other.error)

                override fun hashCode(): Int {
                    return error.hashCode()
                }

                override fun toString() = "FailedToStop(error=$error)"
            }
        }
    }

    /**
     * Compares the stream and the three sources with their own equals, so two sessions with the
     * same id are equal only if those objects are equal too.
     */
    override fun equals(other: Any?) = this === other ||
        other is ChargingSession &&
        sessionId == other.sessionId &&
        status == other.status &&
        chargeCardSource == other.chargeCardSource &&
        evseSource == other.evseSource &&
        locationSource == other.locationSource

    /**
     * Combines field hashes as 31 * previous + next, in the same order that equals checks them, so
     * equal sessions get equal hashes.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + chargeCardSource.hashCode()
        result = 31 * result + evseSource.hashCode()
        result = 31 * result + locationSource.hashCode()
        return result
    }

    override fun toString() =
        "Session(id=$sessionId, status=$status, " +
            "chargeCard=$chargeCardSource, evse=$evseSource, " +
            "location=$locationSource)"
}
