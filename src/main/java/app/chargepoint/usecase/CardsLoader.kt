/*
 * Declares loading of all charge tokens as a stream whose results are a token list, pending, no
 * cards or unavailable.
 */
package app.chargepoint.usecase

import app.common.state.ChargeToken
import io.reactivex.Observable

interface CardsLoader {
    fun getAll(): Observable<CardsResult>

    sealed class CardsResult {
        data class Cards(val list: List<ChargeToken>) : CardsResult()
        object Pending : CardsResult()
        object NoCards : CardsResult()
        object Unavailable : CardsResult()
    }

}
