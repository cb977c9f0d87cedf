/*
 * Declares a function-like source streaming results that hold ChargingSchedules or report them
 * unloaded.
 */
package app.chargepoint.usecase

import io.reactivex.Observable

interface ScheduleSource {

    operator fun invoke(): Observable<ScheduleResult>

    sealed class ScheduleResult {
        data class Success(val schedules: ChargingSchedules) : ScheduleResult()
        object Unloaded : ScheduleResult()
    }
}
