/*
 * Declares verification of a charge token, which may be null, into one of two results: verified or
 * unverified.
 */
package app.chargepoint.usecase

import app.common.state.ChargeToken
import io.reactivex.Single

interface CardVerifier {
    /**
     * Returns Single, unlike the Observable-based lookups.
     */
    fun verify(chargeToken: ChargeToken?): Single<VerifyResult>

    sealed class VerifyResult() {
        object Verified : VerifyResult()
        object Unverified : VerifyResult()
    }
}
