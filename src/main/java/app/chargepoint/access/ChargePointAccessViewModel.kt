/*
 * Exposes two background streams to the UI as LiveData: card progress from the card source and
 * session events from the lock-state source. Both subscriptions start in the constructor, do
 * upstream work on worker, deliver on ui, and join the inherited disposables. accessStateData and
 * accessSelection are internal, so code in the same module can change them.
 */
package app.chargepoint.access

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.CardSource
import app.chargepoint.usecase.Refresher
import app.chargepoint.usecase.SessionStreamSource
import app.common.state.Progress
import app.ext.common.logger as commonLogger
import com.brinobex.dev.ILogger
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class ChargePointAccessViewModel(
    app: Application, private val worker: Scheduler, private val ui: Scheduler,
    chargePointAccessPreferencesUseCase: CardSource, lockState: SessionStreamSource
) : BaseViewModel(app) {

    val logger: ILogger = commonLogger
    /**
     * Kept private so that only this class posts progress; observers get it through
     * chargePointAccess.
     */
    private val cardAuthorisationData = MutableLiveData<Progress>()
    val chargePointAccess: LiveData<Progress> = cardAuthorisationData

    internal val lockStateData = MutableLiveData<SessionStreamSource.SessionEvent>()
    val lockStateLive: LiveData<SessionStreamSource.SessionEvent> = lockStateData

    @JvmField internal val accessStateData = MutableLiveData<AccessState>()
    val accessStateLive: LiveData<AccessState> = accessStateData

    @JvmField internal var accessSelection: Refresher.RefreshResult = Refresher.RefreshResult.Stale

    init {
        // Computed but not used.
        Integer.toHexString(hashCode())
        // postValue sets the value on the main thread later, so two emissions close together may
        // reach observers only as the latest.
        disposables += chargePointAccessPreferencesUseCase.observeCards()
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(
                        onNext = { cardAuthorisationData.postValue(it) }
                )

        // Neither subscription has an onError handler, so an error from either stream goes to
        // RxJava's global error handler.
        disposables += lockState()
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(
                        onNext = { lockStateData.postValue(it) }
                )
    }

    /**
     * Each state is a singleton object, so observers can compare states by identity.
     */
    sealed class AccessState {
        object ReadyState : AccessState()
        object LoadingState : AccessState()
        object ErrorState : AccessState()
    }
}
