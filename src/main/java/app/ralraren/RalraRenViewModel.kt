/*
 * Tracks the charging cable's lock state from session events for a screen to observe. Init
 * publishes Unlocked. It then subscribes to the stream returned by invoking lockState, running on
 * worker and delivering on ui. Session idle maps to Unknown, session started to Locked and session
 * ended to Unlocking. The lock and unlock use cases and the cable state LiveData are exposed as
 * fields for callers to use.
 */
package app.ralraren

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.business.details.BaseViewModel
import app.chargepoint.usecase.Navigator
import app.chargepoint.usecase.SessionStreamSource
import app.chargepoint.usecase.Wizard
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class RalraRenViewModel(
        app: Application,
        @JvmField val worker: Scheduler,
        @JvmField val ui: Scheduler,
        @JvmField val lockCable: Wizard,
        @JvmField val unlockCable: Navigator,
        lockState: SessionStreamSource
) : BaseViewModel(app) {

    @JvmField val lockStateData = MutableLiveData<RalraRenViewModel.LockState>()
    val lockStates: LiveData<LockState>
        get() = lockStateData

    @JvmField val cableStateData = MutableLiveData<CableState>()
    val cableStates: LiveData<CableState>
        get() = cableStateData

    init {
        (lockStates as MutableLiveData).value = LockState.Unlocked
        lockState()
                .subscribeOn(worker)
                .observeOn(ui)
                .subscribeBy(onNext = {
                    when (it) {
                        SessionStreamSource.SessionEvent.SessionIdle -> lockStateData.value = LockState.Unknown
                        SessionStreamSource.SessionEvent.SessionActive.SessionStarted -> lockStateData.value =
                                LockState.Locked
                        // An ended session maps to Unlocking, an in-between state, not Unlocked.
                        SessionStreamSource.SessionEvent.SessionActive.SessionEnded -> lockStateData.value =
                                LockState.Unlocking
                    }
                })
                .addTo(disposables)
    }

    /**
     * Class representing all the different states that are required by the viewmodel to manipulate
     * the cable
     */
    sealed class LockState {
        object Unlocked : LockState()
        object Locking : LockState()
        object Locked : LockState()
        object Unlocking : LockState()
        object Unknown : LockState()
    }

    sealed class CableState {
        object Plugged : CableState()
        object Unplugged : CableState()
        object Disconnected : CableState()
    }
}
