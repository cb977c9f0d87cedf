/*
 * Declares loading of session lists with a shouldClear flag; results are success with the
 * sessions, cleared, or waiting.
 */
package app.chargepoint.usecase

import app.common.state.Session
import io.reactivex.Observable

interface CardsSource {
    fun loadCards(shouldClear: Boolean): Observable<CardsLoadResult>

    sealed class CardsLoadResult() {
        data class Success(val list: List<Session>) : CardsLoadResult()
        object Cleared : CardsLoadResult()
        object Waiting : CardsLoadResult()
    }

}
