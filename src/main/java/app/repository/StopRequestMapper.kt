/*
 * Decides how a stop attempt continues from the state read first: either the prepared state stream
 * and the write run together, or a fixed Idle ends the attempt.
 */
package app.repository

import app.ble.uuid.CharacteristicNames.ChargingControlService.StopTransactionState
import app.optional.Required
import app.repository.ActiveSessionRepositoryImpl.ChargingStateResult
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

/**
 * Handles the state read before the stop request: with a state, the charger's answers are followed
 * while the request is written; when the state could not be read, the stop fails (Idle, which
 * ConnectorStateMapper reports as Unsent).
 */
class StopRequestMapper(
    private val repository: ActiveSessionRepositoryImpl,
    private val sessionId: String,
    private val stateObservable: Observable<Any>,
    private val writeResult: Single<Any>
) : Function<Required<Int>, Observable<Any>> {
    override fun apply(state: Required<Int>): Observable<Any> = when (state) {
        is Required.Present -> {
            // The number is the ordinal of the state; any state but idle is only logged.
            val stopState = StopTransactionState.values()[state.value]
            // The state read only picks the log line; both branches carry on to the same merge.
            if (repository.debugEnabled) {
                if (stopState != StopTransactionState.IDLE) {
                    repository.logger.formatWarn(
                        "ActiveSessionRepositoryImpl",
                        "sendStopRequest ($sessionId): read state: illegal state $stopState still trying"
                    )
                } else {
                    repository.logger.debug(
                        "ActiveSessionRepositoryImpl",
                        "sendStopRequest ($sessionId): read state: state IDLE"
                    )
                }
            }
            // mergeWith subscribes to stateObservable before writeResult, so the answers to the
            // write are already being followed when it goes out; items of both arrive in one
            // stream.
            stateObservable.mergeWith(writeResult)
        }
        Required.Missing -> {
            if (repository.debugEnabled) {
                repository.logger.formatWarn(
                    "ActiveSessionRepositoryImpl",
                    "sendStopRequest ($sessionId): read state: failed to read state"
                )
            }
            // A single Idle and then completion; nothing is written to the charger on this path.
            Observable.just(ChargingStateResult.ChargingResult.Idle)
        }
    }
}
