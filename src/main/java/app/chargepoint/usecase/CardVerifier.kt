package app.chargepoint.usecase

import app.common.state.ChargeToken
import v1.c.x

interface CardVerifier {
    /**
     * Returns x, unlike the Observable-based lookups.
     */
    fun verify(chargeToken: ChargeToken): x<VerifyResult>

    sealed class VerifyResult() {
        object Verified : VerifyResult()
        object Unverified : VerifyResult()
    }
}
