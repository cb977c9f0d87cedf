/*
 * Declares charging with an activation code, answered once as charged or declined, plus a separate
 * stream of later charge events.
 */
package app.chargepoint.usecase

import app.common.state.ActivationCode
import io.reactivex.Observable
import io.reactivex.Single

interface Charger {
    /**
     * Returns Single rather than Observable, unlike observeCharges.
     */
    fun charge(activationCode: ActivationCode): Single<ChargeResult>
    fun observeCharges(): Observable<ChargeEvent>

    sealed class ChargeResult() {
        object Charged : ChargeResult()
        object Declined : ChargeResult()
    }

    /**
     * Refunds and voids arrive on this stream, kept apart from the one-shot ChargeResult.
     */
    sealed class ChargeEvent {
        object Refunded : ChargeEvent()
        object Voided : ChargeEvent()
    }


}
