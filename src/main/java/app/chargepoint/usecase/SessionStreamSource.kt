/*
 * Invoking it yields an Observable of session events; started and ended fall under SessionActive,
 * while SessionIdle is a direct subclass.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface SessionStreamSource {
    operator fun invoke(): Observable<SessionEvent>

    sealed class SessionEvent {
        sealed class SessionActive : SessionEvent() {
            object SessionStarted : SessionActive()
            object SessionEnded : SessionActive()
        }
        object SessionIdle : SessionEvent()
    }
}
