/*
 * Exposes login state, selected tab, charge-point connection events, firmware-load results and
 * feature-access results to the UI as LiveData. At construction it subscribes to the user stream
 * and to the connection event stream, both subscribed on worker and observed on ui. Each
 * connection event is mirrored into cpConnectionState, and a Submission.Approved event calls
 * startChecks. That method runs the firmware load and the feature-access refresh under
 * checkDisposables, which is kept apart from the disposables the init subscriptions are passed.
 */
package app.home.chargepoint.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.FlagSource
import app.account.GetUserUseCase
import app.business.details.BaseViewModel
import app.charging.events.EventTracker
import app.charging.session.User
import app.chargepoint.usecase.Loader
import app.chargepoint.usecase.PaymentScreen
import app.chargepoint.usecase.Refresher
import app.common.state.Session
import app.load.response.StrictFlags
import app.ui.sessionhistory.FilterSession
import com.brinobex.dev.ILogger
import app.ext.common.logger as commonLogger
import io.reactivex.Scheduler

/**
 * worker is where the streams are subscribed and ui is where their results are observed.
 */
class MainViewModel(
    private val isLoggedIn: FlagSource,
    @JvmField val analytics: EventTracker,
    private val getUser: GetUserUseCase,
    private val cpConnection: PaymentScreen,
    private val firmwareUpdateCheck: Loader,
    private val canUseNewFeatures: Refresher,
    private val appAnalytics: EventTracker,
    private val worker: Scheduler,
    private val ui: Scheduler,
    app: Application
) : BaseViewModel(
    app
) {

    /**
     * Read once at construction, so a later change to StrictFlags.enabled does not switch debug
     * logging on or off for this instance.
     */
    val isDebug: Boolean = StrictFlags.enabled

    val logger: ILogger = commonLogger

    val logTag: String = "HCMainViewModel"

    /**
     * loginState holds no value until the user stream first emits.
     */
    sealed class LoginState {
        object SignedOut : LoginState()
        object SignedIn : LoginState()
    }

    /**
     * selectedTab holds no value until selectTab is first called.
     */
    sealed class HcTab {
        object TabFirst : HcTab()
        object TabSecond : HcTab()
        object TabThird : HcTab()
        object TabFourth : HcTab()
    }

    private val mutableLoginState = MutableLiveData<LoginState>()
    val loginState: LiveData<LoginState> = mutableLoginState

    private val mutableSelectedTab = MutableLiveData<HcTab>()
    val selectedTab: LiveData<HcTab> = mutableSelectedTab

    @JvmField val mutableShowFeatures = MutableLiveData<Boolean>()
    val showFeatures: LiveData<Boolean> = mutableShowFeatures

    /**
     * postValue lets any thread call this. If several posts arrive before the main thread runs
     * them, observers get only the last one.
     */
    fun selectTab(tab: HcTab) {
        mutableSelectedTab.postValue(tab)
    }

    private val mutableCpConnection =  MutableLiveData<PaymentScreen.ScreenEvent>()
    @JvmField val cpConnectionState: LiveData<PaymentScreen.ScreenEvent> = mutableCpConnection
    private val mutableFeatureAccess = MutableLiveData<Refresher.RefreshResult>()
    private val mutableFirmwareUpdate = MutableLiveData<Loader.LoadResult>()
    /**
     * Public and mutable, and hcState is a read-only view of the same object, so anything written
     * here is what hcState observers see.
     */
    @JvmField val filterSession = MutableLiveData<FilterSession>()
  @JvmField val featureAccess: LiveData<Refresher.RefreshResult> = mutableFeatureAccess

    @JvmField val firmwareUpdate: LiveData<Loader.LoadResult> = mutableFirmwareUpdate
    val hcState: LiveData<FilterSession> = filterSession

    /**
     * A var because startChecks swaps in a new instance on every call.
     */
    var checkDisposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Gives observers an Idle value before the first connection event arrives.
        mutableCpConnection.postValue(PaymentScreen.ScreenEvent.Loading.Idle)
        // 6: only the next handler is given, error and completion handlers use defaults
      v1.c.l0.a.b(v1.c.n0.a.e(getUser.observable().subscribeOn(worker).observeOn(ui), { userState ->
            when (userState) {
                is User.AnonymousUser -> {
                    // Anonymous users are tracked with an empty screen label.
                    analytics.trackScreen("")
                    mutableLoginState.postValue(LoginState.SignedOut)
                }
                is User.Customer -> {
                    // Customers are tracked under their secondaryLabel, and then SignedIn is
                    // posted.
                    analytics.trackScreen(userState.secondaryLabel)
                    mutableLoginState.postValue(LoginState.SignedIn)
                }
            }
        }, null, null, 6), disposables)
        // 4: next and error handlers are given, completion handler uses its default
        v1.c.l0.a.b(v1.c.n0.a.e(cpConnection.observeEvents().subscribeOn(worker).observeOn(ui), { conn ->
            if (isDebug) logger.formatDebug(logTag, "cpConnection.cpConnectionStateObserver $conn")
            // Assigned directly rather than posted. LiveData allows this only on the main thread,
            // so it depends on ui being that thread.
            mutableCpConnection.value = conn


            // Each Approved event restarts the checks. Other events only update cpConnectionState.
            if (conn == PaymentScreen.ScreenEvent.Submission.Approved){
               startChecks()
            }
        }, { error ->
            if (isDebug) logger.errorWithThrowable(
                logTag,
                "cpConnection.cpConnectionStateObserver",
                error
            )
        }, null, 4), disposables)
    }

    /**
     * The sessions the sessions tab has loaded; the filter screen offers their charge cards.
     */
    @JvmField var devices: List<Session> = emptyList()

    /**
     * A disposed CompositeDisposable disposes anything added to it afterwards, so a new one is
     * needed. For example, on a second approval the first run's load and refresh are cancelled,
     * and two fresh subscriptions go into the new instance.
     */
    fun startChecks() {
        checkDisposables.dispose()
        checkDisposables = io.reactivex.disposables.CompositeDisposable()
            if (isDebug) logger.formatDebug(logTag, "startCheckFirmwareUpdate start")
            v1.c.l0.a.b(v1.c.n0.a.c(firmwareUpdateCheck.load(), { loadResult ->
                if (isDebug) logger.formatDebug(
                    logTag,
                    "startCheckFirmwareUpdate onNext $loadResult"
                )
                // Posted rather than set because no observeOn is applied here, so this may run off
                // the main thread.
                mutableFirmwareUpdate.postValue(loadResult)
            }, { error ->
                if (isDebug) logger.formatDebug(
                    logTag,
                    "startCheckFirmwareUpdate onError",
                    error
                )
            }), checkDisposables)

            // Unlike the firmware load, this stream is subscribed on worker and observed on ui,
            // and the value is set rather than posted.
            v1.c.l0.a.b(v1.c.n0.a.e(canUseNewFeatures().subscribeOn(worker).observeOn(ui),
                { devicesData ->
                    mutableFeatureAccess.value = devicesData
                }, { error ->
                    if (isDebug) logger.formatDebug(logTag, "startCheckFirmwareUpdate onError", error)
                }, null, 4), checkDisposables)

    }

}
