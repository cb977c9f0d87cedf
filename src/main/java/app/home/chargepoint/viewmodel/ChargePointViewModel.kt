/*
 * Drives the charge point home screen by exposing view state, serial, access preference and error
 * flags as LiveData, each fed by an Rx stream that runs on the worker scheduler and delivers on
 * the ui scheduler. From construction it watches the logged-in flag and, once it is true, follows
 * the charge events, turning a Voided event into the idle view. loadCpData combines the serial
 * load with the card and token preference and publishes the two in separate steps.
 * onStartStopClicked reads currentChargingState to choose between a stop and a start, and shows an
 * in-progress view state meanwhile. On failure it sets the error flag and restores the view that
 * matches the state captured at click time.
 */
package app.home.chargepoint.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.FlagSource
import app.chargepoint.usecase.CardSource
import app.chargepoint.usecase.CardVerifier
import app.chargepoint.usecase.Charger
import app.chargepoint.usecase.ConfigurationRepositoryBase
import app.chargepoint.usecase.Flow
import app.chargepoint.usecase.Flow.FlowState
import app.chargepoint.usecase.Reporter
import app.chargepoint.usecase.SerialLoader
import app.common.state.ChargeToken
import app.common.state.MaybeItem
import app.common.state.Progress
import app.common.state.Serial
import app.charging.events.EventTracker
import app.load.response.StrictFlags
import app.logging.Logging
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * worker runs every use case call in this class and ui receives every result; both are supplied by
 * the caller.
 */
class ChargePointViewModel(
    chargePointSerial: SerialLoader,
    private val chargePointAccessPreferencesUseCase: CardSource,
    @JvmField val selectChargeTokenUseCase: ConfigurationRepositoryBase,
    authenticateChargePoint: Charger,
    private val isLoggedInUseCase: FlagSource,
    @JvmField val chargingStateUseCase: Flow,
    private val startChargingUseCase: CardVerifier,
    private val stopChargingUseCase: Reporter,
    private val appAnalytics: EventTracker,
    @JvmField val worker: Scheduler,
    @JvmField val ui: Scheduler,
    app: Application
) : AndroidViewModel(app) {
    private val serialUseCase: SerialLoader = chargePointSerial
    /**
     * Read once at construction; every debug and error log call below is skipped when it is false.
     */
    @JvmField val debugEnabled = StrictFlags.enabled
    @JvmField val logTag = "HCMyChargePointViewModel"
    @JvmField val logger: ILogger = Logging.logger

    /**
     * Holds the init and loadCpData subscriptions until onCleared disposes them.
     */
    @JvmField val disposables = CompositeDisposable()
    /**
     * Public and mutable, so setViewState and outside callers can write it as well; views observe
     * it through viewStateLive.
     */
    @JvmField val viewState = MutableLiveData<ViewState>()
    val viewStateLive: LiveData<ViewState> = viewState
    private val serialState = MutableLiveData<SerialState>()
    val serialStateLive: LiveData<SerialState> = serialState
    private val accessPreferenceState = MutableLiveData<AccessPreferenceState>()
    val accessPreferenceLive: LiveData<AccessPreferenceState> = accessPreferenceState
    /**
     * Set to true on each failed start or stop; nothing in this class sets it back to false.
     */
    private val errorState = MutableLiveData<Boolean>()
    val errorLive: LiveData<Boolean> = errorState

    // State the start/stop button acts on; StateUpdateAction assigns it.
    @JvmField var currentChargingState: FlowState? = null

    init {
        // Only true values pass TruthPredicate, and each one opens a charge event stream through
        // flatMap. Repeated true values therefore merge several streams rather than replacing one.
        // distinctUntilChanged drops consecutive equal events across them.
        isLoggedInUseCase.stream()
            .subscribeOn(worker)
            .filter(TruthPredicate)
            .flatMap(AuthenticateMapper(authenticateChargePoint))
            .distinctUntilChanged()
            .observeOn(ui)
            .subscribeBy(
                onNext = {
                    if (debugEnabled) logger.debug(logTag, "init: onNext :$it")
                    when (it) {
                        // Voided resets the view to IdleState, while Refunded leaves the current
                        // view state as it is.
                        Charger.ChargeEvent.Voided -> viewState.value = ViewState.IdleState
                        Charger.ChargeEvent.Refunded -> Unit
                    }
                }
            ).addTo(disposables)
    }
    /**
     * Disposing here stops the login-driven charge event stream and any loadCpData pipelines.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    fun onStartStopClicked(chargePointAccessPreference: AccessPreferenceState) {
        if (debugEnabled) logger.debug(logTag, "startStop state $currentChargingState")
        // A click does nothing until currentChargingState has been assigned.
        val state = currentChargingState ?: return
        // Resumed or any Finishing subtype sends a stop, and Begun sends a start. Halted and both
        // Keyed states reach the else branch and do nothing.
        when (state) {
            is FlowState.Running.Paused.Resumed, is FlowState.Running.Stopped.Finishing -> {
                appAnalytics.trackClick("home_screen", "stop_charging")
                // A Sent result leaves this view state in place; only an Unsent result or an error
                // replaces it.
                viewState.value = ViewState.ChargingAction.StartActionBase.StopActionStarting
                stopChargingUseCase
                    .invoke()
                    .subscribeOn(worker)
                    .observeOn(ui)
                    .subscribeBy(onSuccess = {
                        when (it) {
                            Reporter.ReportResult.Sent -> Unit
                            Reporter.ReportResult.Unsent -> {
                                errorState.value = true
                                if (debugEnabled) logger.errorWithThrowable(logTag, "stopCharging ERROR", null)
                                // Restores the view for the state captured at click time. For
                                // example, Resumed gives StartActionStarted, so the view returns
                                // to what it showed before the click.
                                viewState.value = state.toViewState()
                            }
                        }
                    }, onError = {
                        errorState.value = true
                        if (debugEnabled) logger.errorWithThrowable(logTag,
                            "stopCharging ERROR", it)
                        viewState.value = state.toViewState()
                    })
            }
            is FlowState.Running.Begun -> {
                // NoAccessPreference starts without a token, and Selected passes its token.
                // AccessPreferenceNone, the idle case with no configured token, only logs and
                // starts nothing.
                when (chargePointAccessPreference) {
                    AccessPreferenceState.NoAccessPreference -> {
                        startCharging(state, null)
                    }
                    is AccessPreferenceState.AccessPreferenceSelected.Selected -> {
                        startCharging(state,
                            chargePointAccessPreference.selectedToken)
                    }
                    else -> if (debugEnabled) logger.debug(logTag,
                        "no attempt to start a session, " +
                            "chargePointAccessPreference: " +
                            "$chargePointAccessPreference")
                }
            }
            else -> Unit
        }
    }

    /**
     * Each call adds another subscription, so calling it twice leaves two pipelines writing the
     * same LiveData.
     */
    fun loadCpData() {
        // combineLatest emits only after both sides have emitted. After that it emits again
        // whenever either side emits, pairing the latest serial result with the latest preference.
        Observable.combineLatest(serialUseCase
            .invoke()
            .toObservable(),
                chargePointAccessPreferencesUseCase.observeCards()
                    .switchMap<AccessPreferenceState> {
                        // Auto charge (running) means no token selection, so the configured
                        // token stream is only consulted when charging by card (idle).
                        when (it) {
                            Progress.ProgressRunning -> Observable.just(AccessPreferenceState.NoAccessPreference)
                            // A new flag value replaces any earlier token stream, since
                            // switchMap cancels the previous inner stream.
                            Progress.ProgressIdle ->
                                selectChargeTokenUseCase.get()
                                    .switchMapSingle { configuration ->
                                        Single.just<AccessPreferenceState>(when (configuration) {
                                            is MaybeItem.Present -> AccessPreferenceState.AccessPreferenceSelected.Selected(configuration.value)
                                            // An absent configuration becomes
                                            // AccessPreferenceNone, which onStartStopClicked does
                                            // not treat as ready to start. The Single.just wrapper
                                            // makes this switchMapSingle act as a plain mapping.
                                            MaybeItem.MaybeItemAbsent -> AccessPreferenceState.AccessPreferenceSelected.AccessPreferenceNone })
                                    }
                        }
                    },
                CombineSerialAndPreference)
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = {
                serialState.value = it.first
                // The access preference is published one second after the serial.
                CoroutineScope(Job() + Dispatchers.Main).launch {
                    // Each emission launches its own coroutine in a fresh scope that is not the
                    // view model's, so onCleared does not cancel it. Two emissions within a second
                    // both publish, each one second after its own serial.
                    delay(1000)
                    accessPreferenceState.value = it.second
                }
            }, onError = {
                if (debugEnabled) logger.errorWithThrowable(logTag, "ERROR $it", it)
            }).addTo(disposables)
    }

    /**
     * Lets the view push a view state directly, overriding whatever the streams last set.
     */
    fun setViewState(status: ViewState) {
        viewState.value = status
    }

    /**
     * state is used only to restore the view on failure; chargeToken is null when the preference
     * is NoAccessPreference.
     */
    private fun startCharging(state: FlowState, chargeToken: ChargeToken?) {
        appAnalytics.trackClick("home_screen", "start_charging")
        // Shown while the start request runs; a Verified result leaves it in place.
        viewState.value = ViewState.ChargingAction.StartActionBase.StartActionIdle
        startChargingUseCase
            .verify(chargeToken)
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onSuccess = {
                when (it) {
                    CardVerifier.VerifyResult.Verified -> Unit
                    // A result that is not verified is handled like an error: the error flag is
                    // set and the pre-click view is restored.
                    CardVerifier.VerifyResult.Unverified -> {
                        errorState.value = true
                        if (debugEnabled) logger.errorWithThrowable(logTag, "startCharging ERROR", null)
                        viewState.value = state.toViewState()
                    }
                }
            }, onError = {
                errorState.value = true
                if (debugEnabled) logger.errorWithThrowable(logTag,
                    "startCharging ERROR", it);
                viewState.value = state.toViewState()
            })
    }

    /**
     * IdleState comes from the charge event stream and the start and stop progress states come
     * from clicks. toViewState produces ChargingActionNone, StartActionStarted and the
     * ChargingActionOther objects.
     */
    sealed class ViewState {
        object IdleState : ViewState()
        sealed class ChargingAction : ViewState() {
            object ChargingActionNone : ChargingAction()
            sealed class StartActionBase : ChargingAction() {
                object StartActionStarted : StartActionBase()
                object StartActionIdle : StartActionBase()
                /**
                 * Declared inside StartActionBase but extends ChargingAction directly, so a check
                 * for StartActionBase does not match it.
                 */
                object StopActionStarting : ChargingAction()
            }
            sealed class ChargingActionStopped : ChargingAction() {
                object StoppedAction : ChargingActionStopped()
                object StoppedFailedAction : ChargingActionStopped()
            }
            sealed class ChargingActionOther : ChargingAction() {
                object OtherActionA : ChargingActionOther()
                sealed class OtherActionB : ChargingActionOther() {
                    object OtherActionBA : OtherActionB()
                    object OtherActionBB : OtherActionB()
                }

                object OtherActionC : ChargingActionOther()
            }
        }
    }

    /**
     * SerialAbsent stands for both a loading and an unknown serial result; only a successful load
     * gives Present.
     */
    sealed class SerialState {
        object SerialAbsent : SerialState()
        data class Present(val serial: Serial) : SerialState()
    }

    /**
     * NoAccessPreference comes from the running auto-charge flag and the AccessPreferenceSelected
     * subtypes from the idle path, both built in loadCpData.
     */
    sealed class AccessPreferenceState {
        object NoAccessPreference : AccessPreferenceState()
        sealed class AccessPreferenceSelected : AccessPreferenceState() {
            object AccessPreferenceNone : AccessPreferenceSelected()
            data class Selected(val selectedToken: ChargeToken)
                : AccessPreferenceSelected()
        }
    }

    /**
     * The when has no else branch, so adding a FlowState subtype stops compilation until it is
     * mapped here. Both Keyed cases map to OtherActionA.
     */
    fun FlowState.toViewState(): ViewState.ChargingAction {
        return when (this) {
            FlowState.Running.Begun -> {
                ViewState.ChargingAction.ChargingActionNone
            }
            FlowState.Running.Paused.Resumed -> {
                ViewState.ChargingAction.StartActionBase.StartActionStarted
            }
            FlowState.Running.Stopped.Finishing.Succeeded -> {
                ViewState.ChargingAction.ChargingActionOther.OtherActionB.OtherActionBA
            }
            FlowState.Running.Stopped.Finishing.Abandoned -> {
                ViewState.ChargingAction.ChargingActionOther.OtherActionB.OtherActionBB
            }
            FlowState.Running.Stopped.Halted -> {
                ViewState.ChargingAction.ChargingActionOther.OtherActionC
            }
            FlowState.Keyed.Known -> {
                ViewState.ChargingAction.ChargingActionOther.OtherActionA
            }
            is FlowState.Keyed.UnknownValue -> {
                ViewState.ChargingAction.ChargingActionOther.OtherActionA
            }
        }
    }
}
