package app.chargepoint.usecase

import app.common.state.LoadState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import v1.c.w

interface PaymentScreen {


    val state: Observable<LoadState>

    fun events(): Observable<ScreenEvent>

    /**
     * Sets both flags in one call.
     */
    fun setFlags(useCache: Boolean, isMyCardsEnabled: Boolean)

    fun bind(view: w)

    fun refresh()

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

    companion object {
        /**
         * Shared by every implementation; a new subscriber gets the latest count at once, or 0
         * before any is pushed.
         */
        val countRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)
    }


}
