package app.alarm

import app.account.ActionInvoker
import app.charging.ChargeCode
import app.charging.callback.ChargeStatusSource
import app.charging.callback.LoginEvent as LoginResult
import app.charging.callback.ChargeStatus as RationaleAndLoginRequest
import app.error.DefaultException
import app.error.GenericException
import app.presentation.SubscriptionView
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.addTo

/**
 * This presenter checks whether a charging session may be started.
 *
 * When the check fails, it asks user for resolution. Typically this means login.
 *
 * It also allows framework code to feed back login results.
 */
class StartSessionPresenter(
        private val couldStartSession: ActionInvoker,
        private val worker: Scheduler,
        private val ui: Scheduler
): ChargeStatusSource {

    val disposables = CompositeDisposable()
    private val rationaleRelay = PublishRelay.create<RationaleAndLoginRequest>()
    /**
     * Exposed as a plain Observable so consumers can listen but cannot push requests.
     */
    val rationaleRequests : Observable<RationaleAndLoginRequest> = rationaleRelay
    private val loginResultRelay = PublishRelay.create<LoginResult>()
    private val _doCheck = PublishRelay.create<Unit>()
    /**
     * Failed checks are routed here instead of being handled directly, so nothing happens to them
     * until bindFailedChecks subscribes; PublishRelay drops failures emitted before that.
     */
    private val _failedCheckResolver = PublishRelay.create<CheckResult.Failed>()
    private val startChargingRelay = PublishRelay.create<StartCharging>()
    val startCharging : Observable<StartCharging> = startChargingRelay
    /**
     * Each subscription asks for a new check; its outcome, Proceed or Abort, follows on this stream.
     */
    @JvmField val actions: Observable<StartCharging> = startCharging.mergeWith(Completable.fromAction { _doCheck.accept(Unit) })


    /**
     * Only login results tagged for starting a session are handled; results for other codes are
     * ignored.
     */
    private object LoginFilter : Predicate<LoginResult> {
        override fun test(loginEvent: LoginResult) = loginEvent.code == ChargeCode.START_SESSION
    }

    private object SuccessMapper : Function<Unit,CheckResult> {
        override fun apply(t: Unit) = CheckResult.Success
    }
    private object FailureMapper : Function<Throwable, CheckResult> {
        override fun apply(t: Throwable) = CheckResult.Failed(t)
    }
    private class RetryCheck(private val single: Single<CheckResult>) : Function<Unit,SingleSource<CheckResult>> {
        override fun apply(t: Unit) : SingleSource<CheckResult> = single
    }
    private class ResolveCheckMapper(private val single: Single<CheckResult>) : Function<LoginResult, SingleSource<CheckResult>> {
        /**
         * A retry re-runs the same check; a cancel ends the flow with NoResolution, which becomes
         * Abort below.
         */
        override fun apply(event: LoginResult): SingleSource<CheckResult> = when(event) {
            is LoginResult.Retry -> single
            is LoginResult.Cancel -> Single.just(CheckResult.NoResolution)
        }
    }

    sealed class CheckResult {
        object Success : CheckResult()
        data class Failed(val ex: Throwable) : CheckResult()
        object NoResolution : CheckResult()
    }

    sealed class StartCharging {
        object Abort : StartCharging()
        object Proceed : StartCharging()
    }

    init {
        // Errors from the check become a Failed result instead of an error signal, so the relay
        // chains below never terminate on a failed check.
        val checkResult = couldStartSession()
                .map(SuccessMapper)
                .onErrorReturn(FailureMapper)

        // login results for starting a session re-run the check or end without resolution
        val retryFlow = loginResultRelay
                .filter(LoginFilter)
                .observeOn(worker)
                .flatMapSingle(ResolveCheckMapper(checkResult))

        // Explicit check requests and login-driven retries share one outcome handler, so both
        // paths emit on the same relays.
        _doCheck
                .observeOn(worker)
                .flatMapSingle(RetryCheck(checkResult))
                .mergeWith(retryFlow)
                .subscribe {
                    // Success and NoResolution decide directly; only failures need user
                    // interaction.
                    when(it) {
                        is CheckResult.Success -> startChargingRelay.accept(StartCharging.Proceed)
                        is CheckResult.NoResolution -> startChargingRelay.accept(StartCharging.Abort)
                        is CheckResult.Failed -> _failedCheckResolver.accept(it)
                    }
                }
                .addTo(disposables)
    }

    /**
     * Uses [view] to show dialogs for each failed check and then either requests a login or aborts charging.
     */
    fun bindFailedChecks(view: SubscriptionView, disposable: CompositeDisposable) {
        fun selectPlan(checkFailed: CheckResult.Failed)
                = view.selectPlan(R.string.register_a_charge_card)
                    .subscribeOn(ui)
                    .observeOn(worker)
                    .map { checkFailed }
        fun continueClicks(checkFailed: CheckResult.Failed)
                = view.continueClicks()
                    .subscribeOn(ui)
                    .observeOn(worker)
                    .map { checkFailed }

        // A DefaultException waits for the plan selection and a NoOpAction waits for a continue
        // click; any other failure is handled immediately. switchMap keeps only the latest
        // failure's waiting flow alive, so earlier failures no longer react to selections or clicks.
        _failedCheckResolver
                .switchMap { result ->
                    val ex = result.ex
                    when(ex) {
                        is DefaultException -> selectPlan(result)
                        is ActionInvoker.NoOpAction -> continueClicks(result)
                        else -> Observable.just(result)
                    }
                }.subscribe {
                    // Only a GenericException leads to a login request with START_SESSION, whose
                    // result comes back through subscribe and re-runs the check; every other
                    // failure aborts.
                    when(it.ex){
                        is GenericException -> rationaleRelay.accept(RationaleAndLoginRequest(R.string.please_log_in, ChargeCode.START_SESSION))
                        else -> startChargingRelay.accept(StartCharging.Abort)
                    }
                }.addTo(disposable)
    }

    override fun statusStream() = rationaleRequests
    /**
     * Runs the start-session check; its outcome arrives on [startCharging].
     */
    fun onCheck() = _doCheck.accept(Unit)
    override fun subscribe(result: LoginResult) = loginResultRelay.accept(result)

}
