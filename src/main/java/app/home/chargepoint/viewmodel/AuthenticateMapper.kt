/*
 * Maps each boolean it receives to the Charger's charge event stream, ignoring the boolean's
 * value, for use as a flatMap step.
 */
package app.home.chargepoint.viewmodel

import app.chargepoint.usecase.Charger
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class AuthenticateMapper(private val authenticateChargePoint: Charger) :
    Function<Boolean, ObservableSource<Charger.ChargeEvent>> {
    @Throws(Exception::class)
    override fun apply(t: Boolean): ObservableSource<Charger.ChargeEvent> {
        return authenticateChargePoint.observeCharges()
    }
}
