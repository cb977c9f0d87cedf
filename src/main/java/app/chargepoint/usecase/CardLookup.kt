/*
 * Declares a lookup contract that turns a charge token into a stream of search-progress results.
 */
package app.chargepoint.usecase

import app.common.state.ChargeToken
import io.reactivex.Observable

interface CardLookup {
    fun lookup(chargeToken: ChargeToken): Observable<LookupResult>

    sealed class LookupResult {
        object Searching : LookupResult()
        object NotFound : LookupResult()
        object Found : LookupResult()
    }

}
