/*
 * Invoking the source gives an Observable of charge events grouped as active (started, stopped) or
 * inactive (queued, cancelled), so a when can match a whole group or a single event.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface ChargeStreamSource {
    operator fun invoke(): Observable<ChargeEvent>

    sealed class ChargeEvent {
        sealed class ChargeActive : ChargeEvent() {
            object ChargeStarted : ChargeActive()
            object ChargeStopped : ChargeActive()
        }
        sealed class ChargeInactive : ChargeEvent() {
            object ChargeQueued : ChargeInactive()
            object ChargeCancelled : ChargeInactive()
        }
    }
}
