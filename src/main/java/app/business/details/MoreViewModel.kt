/*
 * Exposes a vehicle state stream derived from the signed-in user, and routes charge-status and
 * login-event handling to a start-session presenter. Each customer emitted by the user stream
 * starts a primary-vehicle lookup whose results become State2 values. The companion helpers build
 * a one-shot customer check and a session-check stream that triggers its check when subscribed.
 */
package app.business.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.charging.events.EventTracker
import app.charging.callback.ChargeStatus
import app.charging.callback.ChargeStatusSource
import app.charging.callback.LoginEvent
import app.presentation.LoginView2
import app.alarm.StartSessionPresenter
import app.load.response.StrictFlags
import app.time.duration.EvseId
import app.charging.session.MyVehicle
import app.charging.session.User
import app.account.GetPrimaryVehicle
import app.account.GetUserUseCase
import app.account.SyncCompletables
import app.account.UserProfileFetcher
import app.logging.logger as commonLogger
import app.scheduler.SchedulerPair
import app.error2.ErrorHandlingTransformers
import app.error2.ViewComposers
import com.jakewharton.rxrelay2.BehaviorRelay
import com.brinobex.dev.ILogger
import io.reactivex.Observable
import io.reactivex.Scheduler

class MoreViewModel constructor(
    app: Application,
    // region [DEPENDENCIES]
    @JvmField val worker: Scheduler,
    @JvmField val ui: Scheduler,
    @JvmField val schedulers: SchedulerPair,
    @JvmField val analytics: EventTracker,
    @JvmField val getUser: GetUserUseCase,
    val getPrimaryVehicle: GetPrimaryVehicle,
    @JvmField val logout: SyncCompletables,
    @JvmField val preStartSessionCheck: StartSessionPresenter,
    @JvmField val getEvseIdByQrCode: UserProfileFetcher,
    val connectivityErrorTransformer: ErrorHandlingTransformers,
    @JvmField val viewComposers: ViewComposers
    // endregion
) : AndroidViewModel(app), ChargeStatusSource {
    @JvmField val debug = StrictFlags.enabled
    @JvmField val logger: ILogger = commonLogger
    /**
     * The hex identity hash tells instances apart in logs; for example, a hashCode of 255 gives
     * "MoreViewModel@ff".
     */
    @JvmField val tag = "MoreViewModel@${Integer.toHexString(hashCode())}"

    // region [CONSTANTS]
    val qrCodeUrl = "http://m.intercharge.eu/qr?evseid=DE*RWE*ETEST*"
    val startQrCodeUrl = "${qrCodeUrl}START*OK"
    @JvmField val errorEvseNotEligible = EvseId("error-evse-not-eligible")
    @JvmField val errorUnknown = EvseId("error-unknown")
    // endregion

    // region [STATE]
    @JvmField val stateRelay: BehaviorRelay<LoginView2.LoginIntent> = BehaviorRelay.createDefault(LoginView2.LoginIntent.Idle as LoginView2.LoginIntent)
    /**
     * Users that are not customers are dropped by ofType, so this stream emits nothing for them.
     * switchMap discards any lookup still running when a new customer arrives, and the user
     * subscription runs on the worker scheduler.
     */
    @JvmField val states: Observable<State2> = getUser.observable()
        .subscribeOn(worker)
        .ofType(User.Customer::class.java)
        .switchMap {
            // startWith makes observers see Empty before any result. onErrorReturnItem sits inside
            // switchMap, so a failed lookup emits Failed and ends only this lookup, and the user
            // stream keeps running.
            getPrimaryVehicle()
                .map(ResultToActionMapper.INSTANCE)
                .startWith(State2.Empty)
                .onErrorReturnItem(State2.Failed)
        }
    // endregion

    // region [INTERFACE IMPLEMENTATIONS]
    override fun statusStream(): Observable<ChargeStatus>
        = preStartSessionCheck.rationaleRequests
    /**
     * Clears the presenter's disposables, dropping the subscriptions it currently holds.
     */
    fun reload() = preStartSessionCheck.disposables.clear()
    override fun subscribe(result: LoginEvent) = preStartSessionCheck.subscribe(result)
    // endregion
    
    companion object {
        // Takes only the first user emission and yields true when it is a customer. firstOrError
        // fails if the stream completes before emitting.
        @JvmStatic
        fun observeUser(viewModel: MoreViewModel, s: Any) = viewModel.getUser
                .observable()
                .firstOrError()
                .map { s -> s is User.Customer }

        // Subscribes to the check results before the check itself is triggered
        @JvmStatic
        fun observeSessionCheck(viewModel: MoreViewModel) = viewModel.preStartSessionCheck
            .startCharging
            .ofType(StartSessionPresenter.StartCharging.Proceed::class.java)
            .doOnSubscribe { viewModel.preStartSessionCheck.onCheck() }
    }

    /**
     * The states stream emits Empty while a lookup starts and Failed when a lookup errors. Some
     * wraps a vehicle.
     */
    sealed class State2 {
        object Empty : State2()
        object Failed : State2()
        data class Some(val value: MyVehicle) : State2()
    }
}
