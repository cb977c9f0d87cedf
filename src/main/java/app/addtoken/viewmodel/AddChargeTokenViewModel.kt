/*
 * Runs the add-charge-token flow and publishes it through two LiveData streams: step for the
 * current screen state and event for one-off UI actions. Both public methods start an Rx chain
 * whose work runs on the worker scheduler and whose results arrive on the ui scheduler. The
 * handler objects receive this view model and react to each result. Every subscription goes into
 * one CompositeDisposable, which is cleared when the view model is destroyed.
 */
package app.addtoken.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import app.load.response.StrictFlags
import app.common.state.RfId
import app.common.state.TokenName
import app.chargepoint.usecase.OutcomeSource
import app.chargepoint.usecase.Saver
import app.business.details.BaseViewModel
import app.ext.common.logger as commonLogger
import com.brinobex.dev.ILogger
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AddChargeTokenViewModel(
        app: Application,
        private val worker: Scheduler,
        private val ui: Scheduler,
        private val addChargeTokenToChargePoint: OutcomeSource,
        private val editChargeTokenName: Saver
) : BaseViewModel(app) {

    @JvmField val isDebug: Boolean = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    @JvmField val logTag: String = "HcAddChargeTokenFlowViewModel"

    val step: LiveData<AddTokenStep>
        get() = mutableStep
    /**
     * Private backing holder; only this class can post steps, while the public step property
     * exposes it read-only.
     */
    private val mutableStep = MutableLiveData<AddTokenStep>()

    val event: LiveData<AddTokenEvent>
        get() = mutableEvent
    /**
     * Unlike mutableStep, this holder is a public JvmField, so code outside the class can post
     * events straight into it.
     */
    @JvmField val mutableEvent = MutableLiveData<AddTokenEvent>()

    /**
     * Holds the subscriptions from both addChargeToken and saveTokenName, so one clear in
     * onCleared disposes all of them.
     */
    private val disposables10 = CompositeDisposable()

    fun pushStep(step: AddTokenStep) {
        // postValue lets a caller on any thread push a step; if several are posted before the main
        // thread handles them, observers get only the last one.
        mutableStep.postValue(step)
    }

    /**
     * Asks the charger to read a new token; each outcome becomes the flow's next step.
     */
    fun addChargeToken() {
        // OutcomeSource is invoked as a function; its stream may emit several outcomes, each
        // passed to onNext until it completes or fails.
        addChargeTokenToChargePoint()
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onNext = AddTokenStateHandler(this), onError = AddTokenErrorHandler(this))
            .addTo(disposables10)
    }

    /**
     * Saves the name the user gave the scanned token. The name screen is locked while it saves
     * (Close); a saved name ends the flow, a failed save is only logged.
     */
    fun saveTokenName(rfId: RfId, tokenName: TokenName) {
        // Close is posted before the save is subscribed, so observers get it whether the save
        // later succeeds or fails.
        mutableEvent.postValue(AddTokenEvent.Close)
        editChargeTokenName.save(rfId, tokenName)
            .subscribeOn(worker)
            .observeOn(ui)
            .subscribeBy(onSuccess = AddTokenNameResultHandler(this), onError = AddTokenErrorHandler(this))
            .addTo(disposables10)
    }

    override fun onCleared() {
        // Clearing disposes every pending chain, so no handler fires after the view model is gone.
        disposables10.clear()
        super.onCleared()
    }

    /**
     * Screen states of the flow; only SuccessfullyScanned and AddName carry data, the rest are
     * singletons.
     */
    sealed class AddTokenStep {
        object Intro : AddTokenStep()
        object Scanning : AddTokenStep()
        data class SuccessfullyScanned(val rfId: RfId, val tokenName: String, val date: Long) : AddTokenStep()
        object Saving : AddTokenStep()
        object Done : AddTokenStep()
        data class AddName(val rfId: RfId, val tokenName: TokenName) : AddTokenStep()
        object Error : AddTokenStep()
    }

    sealed class AddTokenEvent {
        object ShowMessage : AddTokenEvent()
        object NavigateBack : AddTokenEvent()
        object Close : AddTokenEvent()
    }
}
