/*
 * Loads weekly charging schedules once, at construction, and turns each result into a
 * ScheduleState for the UI. LoadingSchedules is posted on subscribe. Unloaded and stream errors
 * then become FailedSchedules, and a Success becomes Schedules or EmptySchedules, with a copy of
 * the list kept in schedules. The Storer, eventData and ScheduleEvent are public for saving code;
 * this class posts no events itself.
 */
package app.flow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.ScheduleSource
import app.chargepoint.usecase.Storer
import app.chargepoint.usecase.WeeklySchedule
import app.ext.common.logger as commonLogger
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ChargingSchedulesViewModel(
    private val schedulesState: ScheduleSource,
    @JvmField val setSchedules: Storer,
    @JvmField val worker: Scheduler,
    @JvmField val ui: Scheduler,
    app: Application
) : BaseViewModel(app) {

    /**
     * Read once when the instance is built, so a later change to the flag does not affect logging
     * by this instance.
     */
    private val loggingEnabled = StrictFlags.enabled

    private val logger: ILogger = commonLogger
    /**
     * The hex identity hash keeps the log lines of separate instances apart.
     */
    private val tag = "HcChargingSchedulesViewModel@${Integer.toHexString(hashCode())}"

    private val schedulesData = MutableLiveData<ScheduleState>()
    val schedulesLive: LiveData<ScheduleState> = schedulesData

    @JvmField val eventData = MutableLiveData<ScheduleEvent>()
    val eventLive: LiveData<ScheduleEvent> = eventData

    @JvmField var schedules: ArrayList<WeeklySchedule> = arrayListOf()

    init {
        disposables += schedulesState()
            .subscribeOn(worker)
            .observeOn(ui)
            .doOnSubscribe {
                // Runs at subscription, before any result arrives, so observers see loading first.
                schedulesData.postValue(ScheduleState.LoadingSchedules)
            }
            .doOnEach {
                // Logs every notification, including errors and completion, but only when
                // StrictFlags.enabled is set.
                if (loggingEnabled) logger.debug(tag, "schedulesState $it")
            }
            .subscribeBy(
                onNext = { state ->
                    when (state) {
                        ScheduleSource.ScheduleResult.Unloaded -> schedulesData.postValue(ScheduleState.FailedSchedules)
                        is ScheduleSource.ScheduleResult.Success -> {
                            // Copied into a new ArrayList, so later edits to schedules leave the
                            // list inside the posted state unchanged.
                            schedules = ArrayList(state.schedules.list)
                            // A list of zero items posts EmptySchedules instead of Schedules, so
                            // observers need no emptiness check; schedules is still reset to
                            // empty.
                            if (state.schedules.list.isNotEmpty()) schedulesData.postValue(ScheduleState.Schedules(state.schedules.list))
                            else schedulesData.postValue(ScheduleState.EmptySchedules)
                        }
                    }
                },
                onError = {
                    schedulesData.postValue(ScheduleState.FailedSchedules)
                }
            )
    }

    sealed class ScheduleState {
        object EmptySchedules : ScheduleState()
        /**
         * Posted only with a non-empty list.
         */
        data class Schedules(val list: List<WeeklySchedule>) : ScheduleState()
        object LoadingSchedules : ScheduleState()
        object FailedSchedules : ScheduleState()
    }

    sealed class ScheduleEvent {
        object Saving : ScheduleEvent()
        object Saved : ScheduleEvent()
        object SaveFailed : ScheduleEvent()
    }

}
