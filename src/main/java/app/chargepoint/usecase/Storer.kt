package app.chargepoint.usecase

import v1.c.x

interface Storer {
    fun store(schedules: ChargingSchedules): x<StoreResult>

    sealed class StoreResult() {
        object Stored : StoreResult()
        // Unstored carries no cause; only the case tells the outcome.
        object Unstored : StoreResult()
    }
}
