package app.chargepoint.usecase

import app.common.state.ActivationCode
import io.reactivex.Observable
import v1.c.x

interface Charger {
    /**
     * Returns x rather than Observable, unlike observeCharges.
     */
    fun charge(activationCode: ActivationCode): x<ChargeResult>
    fun observeCharges(): Observable<ChargeEvent>

    sealed class ChargeResult() {
        object Charged : ChargeResult()
        object Declined : ChargeResult()
    }

    /**
     * These arrive from observeCharges, separate from the result of charge.
     */
    sealed class ChargeEvent {
        object Refunded : ChargeEvent()
        object Voided : ChargeEvent()
    }


}
