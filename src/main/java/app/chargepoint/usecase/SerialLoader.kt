/*
 * Declares a one-shot serial lookup answered as success with a Serial, unknown, or still loading.
 */
package app.chargepoint.usecase

import app.common.state.Serial
import io.reactivex.Single

interface SerialLoader {
    operator fun invoke(): Single<SerialResult>

    sealed class SerialResult() {
        data class Success(val serial: Serial) : SerialResult()
        object Unknown : SerialResult()
        object Loading : SerialResult()
    }
}
