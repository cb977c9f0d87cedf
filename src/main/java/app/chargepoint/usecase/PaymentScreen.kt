package app.chargepoint.usecase

import app.common.state.LoadState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Scheduler

interface PaymentScreen {


    fun observeState(): Observable<LoadState>

    fun observeEvents(): Observable<ScreenEvent>

    /**
     * Publishes the current connection state again, as the registry of devices holds it.
     */
    fun reset()

    fun connect(scheduler: Scheduler)

    /**
     * Shows the connection as busy while [loading]. Unless [keepDevice], the charge point's pairing
     * and authorization are dropped too, as when it reboots: the next [connect] then looks for it
     * again. Not [loading] publishes the current state again, as [reset] does.
     */
    fun setLoading(loading: Boolean, keepDevice: Boolean = false)

    /**
     * Loading and Submission group their states, so a when over ScreenEvent can match a whole
     * group in one branch.
     */
    sealed class ScreenEvent {
        sealed class Loading : ScreenEvent() {
            object Idle : Loading()
            object Busy : Loading()
        }

        sealed class Submission : ScreenEvent() {
            object Approved : Submission()
            object Declined : Submission()
            object Pending : Submission()
        }

        object Opened : ScreenEvent()
        object Closed : ScreenEvent()
        object Refreshing : ScreenEvent()
        object Started : ScreenEvent()
        object Dismissed : ScreenEvent()
    }

    object Counter {
        /**
         * Shared by every implementation; a new subscriber gets the latest count at once, or 0
         * before any is pushed.
         */
        @JvmField val cpConnectedActivities: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    }


}
