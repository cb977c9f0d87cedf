package app.chargecard

import app.charging.session.ChargerState
import io.reactivex.Observable

interface ChargePointRepository {

    /**
     * Idle comes before any fetch; Completed groups the three end results so callers can test for
     * any finished fetch at once.
     */
    sealed class FetchState {
        object Idle : FetchState()

        sealed class Completed : FetchState() {
            object Empty : Completed()
            object Success : Completed()
            object Failure : Completed()
        }

        /** A blocked card is not selected; a lease or fleet card's block is told apart. */
        sealed class Blocked : FetchState() {
            object CardBlocked : Blocked()
            object FleetBlocked : Blocked()
        }
    }

    /**
     * A continuous stream of data
     */
    fun get(): Observable<ChargerState>

    /**
     * Unlike get, this reports only the progress of one fetch for the given card.
     */
    fun fetch(present: ChargerState.Present): io.reactivex.Single<FetchState>
}
