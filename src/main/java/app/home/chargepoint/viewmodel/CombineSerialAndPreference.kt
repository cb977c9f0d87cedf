/*
 * Pairs a serial load result with an access preference for the view model's combineLatest stream,
 * turning the result into a SerialState and passing the preference through unchanged.
 */
package app.home.chargepoint.viewmodel

import app.chargepoint.usecase.SerialLoader.SerialResult
import app.home.chargepoint.viewmodel.ChargePointViewModel.AccessPreferenceState
import app.home.chargepoint.viewmodel.ChargePointViewModel.SerialState
import io.reactivex.functions.BiFunction
import kotlin.Pair

object CombineSerialAndPreference : BiFunction<SerialResult, AccessPreferenceState, Pair<SerialState, AccessPreferenceState>> {
    @Throws(Exception::class)
    override fun apply(serialResult: SerialResult, chargePointAccessPreferenceHomeViewModel: AccessPreferenceState) : Pair<SerialState, AccessPreferenceState> {
        // Unknown and Loading both become SerialAbsent, so observers of the serial state cannot
        // tell them apart.
        val serial: SerialState = when (serialResult) {
            is SerialResult.Success -> SerialState.Present(serialResult.serial)
            SerialResult.Unknown,
            SerialResult.Loading -> SerialState.SerialAbsent
        }
        return Pair(serial, chargePointAccessPreferenceHomeViewModel)
    }
}
