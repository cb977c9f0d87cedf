/*
 * Holds the state a charge-point connection screen observes: the current flow step, the connection
 * load state and the latest pairing screen event. At construction it opens two subscriptions on
 * cpConnection, for its state stream and its event stream. Each runs on the worker scheduler and
 * delivers on ui through an adapter that writes into the matching LiveData. cpConnection.reset()
 * is called after the state stream is subscribed and before the event stream is. Both
 * subscriptions are added to the inherited disposables.
 */
package app.ble.connectcp

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.charging.repository.ChargingPreferencesRepository
import app.chargepoint.usecase.Charger
import app.chargepoint.usecase.PaymentScreen
import app.common.state.LoadState
import app.ext.common.logger as commonLogger
import app.load.response.StrictFlags
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class BleConnectCpFlowViewModel(
        app: Application,
        @JvmField val authenticateChargePoint: Charger,
        @JvmField val cpConnection: PaymentScreen,
        private val configurationLocalStore: ChargingPreferencesRepository,
        @JvmField val ui: Scheduler,
        @JvmField val worker: Scheduler
) : BaseViewModel(app) {

    @JvmField val isDebug = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    @JvmField val tag = "BLEConnectionCpFlowViewModel"

    private val stepState = MutableLiveData<CpFlowStep>()
    val steps: LiveData<CpFlowStep>
        get() = stepState

    private val chargePointState = MutableLiveData<LoadState>()
    val chargePointStates: LiveData<LoadState>
        get() = chargePointState

    @JvmField val authState = MutableLiveData<PaymentScreen.ScreenEvent?>()
    val authStates: LiveData<PaymentScreen.ScreenEvent?>
        get() = authState

    init {
        (authStates as MutableLiveData).value = null

        // Unlike the event subscription below, this one passes no onError handler.
        cpConnection
                .observeState()
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(onNext = ConnectStatePostAdapter(chargePointStates as MutableLiveData))
                .addTo(disposables)

        cpConnection.reset()

        cpConnection
                .observeEvents()
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(
                        onNext = PairingStatePostAdapter(authStates as MutableLiveData),
                        onError = ErrorPrinter.instance
                )
                .addTo(disposables)
    }

    /**
     * The step goes through postValue, so observers get it later on the main thread. For Done,
     * authState is cleared at once through the value setter, which must run on the main thread. So
     * setStep(Done) clears the pairing event before steps observers see Done.
     */
    fun setStep(step: CpFlowStep) {
        stepState.postValue(step)
        if (step == CpFlowStep.Done) {
            // TODO why this code exist?
            authState.value = null
        }
    }

    /**
     * Class representing the different steps of the charge point connection flow
     */
    sealed class CpFlowStep {
        object Connecting : CpFlowStep()
        object Failed : CpFlowStep()
        object Connected : CpFlowStep()
        object Done : CpFlowStep()
    }

}
