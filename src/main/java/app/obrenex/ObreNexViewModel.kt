/*
 * Works out which access step to show for a charge point from the user's stored access preference,
 * and records the user's choice. Each preference from observeCards is switch-mapped. ProgressIdle
 * loads tokens through getChargeToken.getAll and maps each result with TokenResultMapper. Any
 * other value becomes Granted directly. Because switchMap is used, a token load still in flight is
 * dropped when a newer preference arrives. chargeWith logs an analytics click and passes the
 * choice to the preference source, which in turn drives the stream observed here.
 */
package app.obrenex

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.CardSource
import app.chargepoint.usecase.CardsLoader
import app.charging.events.EventTracker
import app.common.state.Progress
import app.ext.common.logger as commonLogger
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * [BaseViewModel] controlling the steps involved in checking charge point access methods selected by the user
 */
class ObreNexViewModel(
        app: Application,
        private val worker: Scheduler,
        private val ui: Scheduler,
        @JvmField val appAnalytics: EventTracker,
        private val chargePointAccessPreferencesUseCase: CardSource,
        private val getChargeToken: CardsLoader
) : BaseViewModel(app) {

    private val logger: ILogger = commonLogger

    private val stepState = MutableLiveData<AccessStep>()
    val steps: LiveData<AccessStep>
        get() = stepState

    init {
        observeAccessPreferences()
    }

    /**
     * Called from init, and also public. Each further call adds another subscription that posts
     * into the same stepState.
     */
    fun observeAccessPreferences() {
        chargePointAccessPreferencesUseCase
                .observeCards()
                .switchMap {
                    // For example, if the preference is ProgressIdle, the step comes from the
                    // token results. ProgressRunning yields Granted without loading tokens.
                    if (it is Progress.ProgressIdle) {
                        getChargeToken.getAll().map { TokenResultMapper.INSTANCE.apply(it) as AccessStep }
                    } else {
                        Observable.just<AccessStep>(AccessStep.Granted)
                    }
                }
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(onNext = stepState::postValue)
                .addTo(disposables)
    }

    /**
     * ProgressIdle logs "charge_via_card" and ProgressRunning logs "auto_charge". Any other value
     * logs nothing but is still processed.
     */
    fun chargeWith(value: Progress) {
        if (value == Progress.ProgressIdle) {
            appAnalytics.trackClick("cp_management", "charge_via_card")
        } else if (value == Progress.ProgressRunning) {
            appAnalytics.trackClick("cp_management", "auto_charge")
        }
        // Subscribed with no handlers. The result only reaches the screen through observeCards in
        // observeAccessPreferences.
        chargePointAccessPreferencesUseCase.process(value).subscribeBy().addTo(disposables)
    }

    /**
     * Class representing all the different steps involved in checking the charge point access methods
     * at the time
     */
    sealed class AccessStep {
        object Loading : AccessStep()
        object Denied : AccessStep()
        /**
         * Nested sealed group, so a when over AccessStep can match Payment as a whole. Cards is a
         * data class, so two Cards steps with equal quantity compare equal.
         */
        sealed class Payment : AccessStep() {
            object NoPayment : Payment()
            data class Cards(val quantity: Int) : Payment()
        }
        object Granted : AccessStep()
    }

}
