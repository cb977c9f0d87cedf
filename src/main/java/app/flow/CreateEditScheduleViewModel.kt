package app.flow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.DayOfWeek
import app.chargepoint.usecase.PaymentScreen
import app.chargepoint.usecase.ChargingSchedules as Schedules
import app.chargepoint.usecase.Storer
import app.chargepoint.usecase.WeeklySchedule
import app.ext.common.logger as commonLogger
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler

class CreateEditScheduleViewModel(
    private val setSchedules: Storer,
    private val worker: Scheduler,
    private val ui: Scheduler,
    cpConnection: PaymentScreen,
    app: Application
) : BaseViewModel(app) {

    /**
     * Steps of the create or edit flow, shown through step.
     */
    sealed class Step {
        object Connecting : Step()
        object Connected : Step()
        object Disconnected : Step()
        sealed class Dialog : Step() {
            object DialogShown : Dialog()
            object DialogDismissed : Dialog()
        }
    }

    private val debug = StrictFlags.enabled
    private val logger: ILogger = commonLogger
    private val tag = "HcCreateEditScheduleViewModel"

    private val stepData = MutableLiveData<Step>()
    val step: LiveData<Step> = stepData

    @JvmField val startTimeData = MutableLiveData<Int>()
    val startTime: LiveData<Int> = startTimeData

    private val _endTimeLiveData = MutableLiveData<Int>()
    val endTime: LiveData<Int> = _endTimeLiveData

    /**
     * Selected days of the week chosen when creating or editing a schedule.
     */
    @JvmField val daysOfWeekData = MutableLiveData<List<DayOfWeek>>()
    val daysOfWeek: LiveData<List<DayOfWeek>> = daysOfWeekData

    /**
     * Currently selected day of the week.
     */
    val weekDayData = MutableLiveData<DayOfWeek>()
    val weekDay: LiveData<DayOfWeek> = weekDayData

    /**
     * Current selection's validation result
     */
    val validationData = MutableLiveData<Validation>()
    val validation: LiveData<Validation> = validationData

    /**
     * Current schedule being created or edited.
     */
    @JvmField var currentSchedule: WeeklySchedule? = null

    /**
     * Schedule save result.
     */
    val saveResultData = MutableLiveData<SaveResult>()
    val saveResult: LiveData<SaveResult> = saveResultData

    /**
     *  UI state for schedule saving.
     */
    private val saveStateData = MutableLiveData<SaveState>()
    val saveState: LiveData<SaveState> = saveStateData

    /**
     * Current schedule conflict result.
     */
    private val conflictData = MutableLiveData<Conflict>()
    val conflict: LiveData<Conflict> = conflictData

    /**
     * Existing schedules, used to detect overlaps.
     */
    @JvmField var schedules = ArrayList<WeeklySchedule>()

    init {
        /**
         * Observe the charge point connection. Any state other than the expected
         * one moves the flow to the disconnected step.
         */
        val connectionObserver = cpConnection.observeEvents()
            .subscribeOn(worker)
            .observeOn(ui)
            .doOnEach {
                if (debug) {
                    logger.formatDebug(tag, "cpConnectionStateObserver $it")
                }
            }
            .subscribe(
                {
                    // Every event other than Approved, including later events after an approval,
                    // moves the flow to Disconnected. Errors are only logged, and only in debug
                    // builds.
                    if (it != PaymentScreen.ScreenEvent.Submission.Approved) {
                        stepData.value = Step.Disconnected
                    }
                },
                {
                    if (debug) {
                        logger.errorWithThrowable(tag, "cpConnectionStateObserver", it)
                    }
                }
            )
        // The subscription is added to disposables so it ends with the view model.
        v1.c.l0.a.b(connectionObserver, disposables)
    }

    /**
     * Save schedules on the charger.
     */
    fun saveSchedules(list: List<WeeklySchedule>) {
        // Saving is shown before the store call starts. Unstored and an error both end as Failed.
        saveStateData.value = SaveState.Saving
        setSchedules.store(Schedules(list))
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribe(
                {
                    when (it) {
                        Storer.StoreResult.Unstored -> saveStateData.value = SaveState.Failed
                        Storer.StoreResult.Stored -> saveStateData.value = SaveState.Saved
                    }
                }, {
                    saveStateData.value = SaveState.Failed
                }
            )
    }

    /**
     * Set start time of a schedule.
     */
    fun setStartTime(startTime: Int) {
        startTimeData.value = startTime
        // The default end is the start plus 43200, for example start 28800 gives end 72000. This
        // replaces any end chosen earlier.
        _endTimeLiveData.value = startTime + 43200
        validateSchedules()
    }

    /**
     * Set state of schedule creation or edit process.
     */
    fun setStep(step: Step) {
        stepData.value = step
    }

    /**
     * Compute end time taking into account the case where it goes beyond midnight.
     */
    fun computeEndTime(): Int {
        val endTime = _endTimeLiveData.value!!
        val startTime = startTimeData.value!!
        // An end at or before the start is read as running past midnight and is pushed later by
        // 43200, for example start 79200 with end 3600 becomes 46800. An end already moved by
        // setEndTime is past the start and stays as it is.
        return if (endTime <= startTime) {
            endTime + 43200 // 12 Hours
        } else {
            endTime
        }
    }

    /**
     * Validate the selection of the day, start time and end time.
     * Sets the validation result and, when the selection overlaps an
     * existing schedule, reports the conflict.
     */
    fun validateSchedules() {
        // Until days, start and end are all set, the selection counts as invalid. setStartTime
        // fills in the end, so once a start and days exist, a check can pass.
        if (daysOfWeekData.value != null && startTimeData.value != null && _endTimeLiveData.value != null) {
            val start = startTimeData.value!!
            val end = computeEndTime()
            val days = daysOfWeekData.value!!
            val daySchedules = arrayListOf<DaySchedule>()
            // Each schedule is spread into one entry per day it covers, so only days shared with
            // the selection are compared. Deactivated schedules are included too.
            for (schedule in schedules) {
                for (day in schedule.daysOfTheWeek) {
                    daySchedules.add(
                        DaySchedule(
                            day,
                            schedule.startTime,
                            schedule.endTime,
                            schedule.isActivated
                        )
                    )
                }
            }
            for (daySchedule in daySchedules) {
                if (days.contains(daySchedule.dayOfTheWeek)) {
                    // Validate if there is overlap
                    if (start <= daySchedule.startTime && end > daySchedule.startTime) {
                        validationData.value = Validation.Invalid
                        conflictData.value = Conflict.Overlap
                        return
                    }
                    if (start >= daySchedule.startTime && start < daySchedule.endTime) {
                        validationData.value = Validation.Invalid
                        conflictData.value = Conflict.Overlap
                        return
                    }
                }
            }
            // No overlap was found, so any earlier conflict is cleared.
            conflictData.value = Conflict.NoConflict
            validationData.value = Validation.Valid
        } else {
            validationData.value = Validation.Invalid
        }
    }

    /**
     * Select week day
     */
    fun selectWeekDay(weekDay: DayOfWeek) {
        weekDayData.value = weekDay
    }

    /**
     * Set end time. Compare with the start time to recalculate
     * value if end time is lower or equal than start time.
     */
    fun setEndTime(endTime: Int) {
        val startTime = startTimeData.value ?: 0
        if (endTime <= startTime) {
            // An end at or before the start is moved to the next day by adding 86400, so an end of
            // 3600 after a start of 79200 becomes 90000. With no start set, the start counts as 0.
            _endTimeLiveData.value = endTime + 86400
        } else {
            _endTimeLiveData.value = endTime
        }
        validateSchedules()
    }

    /**
     * One schedule's window on a single day of the week.
     */
    data class DaySchedule(
        val dayOfTheWeek: DayOfWeek,
        val startTime: Int,
        val endTime: Int,
        var isActivated: Boolean
    )

    sealed class Validation {
        object Valid : Validation()
        object Invalid : Validation()
    }

    sealed class SaveResult {
        object Saved : SaveResult()
        object SaveFailed : SaveResult()
    }

    sealed class Conflict {
        object NoConflict : Conflict()
        object Overlap : Conflict()
    }

    sealed class SaveState {
        object Saving : SaveState()
        object Saved : SaveState()
        object Failed : SaveState()
    }
}
