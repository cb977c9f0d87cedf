/*
 * Declares storing ChargingSchedules, answered once through a Single as stored or unstored.
 */
package app.chargepoint.usecase

import io.reactivex.Single

interface Storer {
    fun store(schedules: ChargingSchedules): Single<StoreResult>

    sealed class StoreResult() {
        object Stored : StoreResult()
        object Unstored : StoreResult()
    }
}
