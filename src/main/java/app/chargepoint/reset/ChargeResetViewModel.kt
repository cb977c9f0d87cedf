/*
 * Holds the current step of a charge-point reset flow as LiveData for the screen to observe. The
 * use case and schedulers are exposed as fields, and steps change only through setStep.
 */
package app.chargepoint.reset

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.ChargeStreamSource
import app.ext.common.logger as commonLogger
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler

class ChargeResetViewModel(
        app: Application,
        @JvmField val resetChargePoint: ChargeStreamSource,
        @JvmField val worker: Scheduler,
        @JvmField val ui: Scheduler
) : BaseViewModel(app) {

    @JvmField val isDebug = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    @JvmField val tag = "HcResetChargerViewModel"

    private val stepState = MutableLiveData<ResetStep>()
    val steps: LiveData<ResetStep>
        get() = stepState

    /**
     * Its type is ResetStep.Idle, so it can only ever hold Idle or null.
     */
    @JvmField val resetStepState = MutableLiveData<ResetStep.Idle>()
    val resetSteps: LiveData<ResetStep.Idle>
        get() = resetStepState

    /**
     * Assigns through value rather than postValue, so it must be called on the main thread.
     * Observers are notified before it returns. Setting the same object again still notifies them.
     */
    fun setStep(step: ResetStep) {
        stepState.value = step
    }

    /**
     * Class representing all the different steps involved in a reset operation
     */
    sealed class ResetStep {
        object Idle : ResetStep()
        object ResetFailed : ResetStep()
        object Confirm : ResetStep()
        object ResetDone : ResetStep()
        object Resetting : ResetStep()
    }
}
