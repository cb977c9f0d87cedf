/*
 * Runs a settings dialog for charge-session notifications, estimated price and distance unit. At
 * construction it reads the push interest state; a Valid state sets the four notification flags in
 * stateStream, which starts with all flags off. On attach it renders those three settings, binds
 * four view event streams through StreamSubscriber, and runs eventRelay through mapping, saving
 * and a dialog handler. Notification-stop, price and unit changes each run on worker. stop()
 * tracks a cancel event unless changesSaved is set, then clears stopDisposables.
 */
package app.charging2

import app.charging.model.ChargeSessionNotificationsSettings
import app.charging.events.EventTracker
import app.presentation.DialogView
import app.charging.ChargeEntry
import app.error2.ErrorHandlingTransformers
import app.error2.ViewComposers
import app.scheduler.SchedulerPair
import app.session.DistanceUnitSetting
import app.account.StreamToggle
import app.push.interests.InterestsSubscriber
import app.push.interests.PushStateSource
import app.load.response.StrictFlags
import app.account.UserInfoStream
import app.account.FlagSource
import app.subscription.interest.InterestState
import app.mvp.lifecycle.DisposableLifecycle
import app.mvp.lifecycle.RoutedLifecycle
import app.ext.common.logger
import app.ext.common.subscribeInBackground
import app.ext.common.moveToUiThread
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.brinobex.businessapp.R
import com.brinobex.dev.ILogger
import com.brinobex.presentation.view.event.UiEvent
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.RatingChangeReducer

class SettingsPresenter(
    @JvmField val analytics: EventTracker,
    @JvmField val worker: Scheduler,
    private val ui: Scheduler,
    private val schedulers: SchedulerPair,
    private val connectivityErrorTransformer: ErrorHandlingTransformers,
    private val viewComposers: ViewComposers,
    @JvmField val isLoggedIn: FlagSource,
    @JvmField val getSubscription: PushStateSource,
    @JvmField val setSubscription: InterestsSubscriber,
    private val getEstimatedPriceSetting: UserInfoStream,
    private val setEstimatedPriceSetting: StreamToggle,
    private val distanceUnitSetting: DistanceUnitSetting
) : DisposableLifecycle(), RoutedLifecycle<DialogView, ChargeEntry> {

    @JvmField val debugEnabled = StrictFlags.enabled
    @JvmField val logger: ILogger = app.ext.common.logger
    @JvmField val tag = "SettingsPresenter"

    /**
     * A PublishRelay keeps nothing, so an event accepted before attach subscribes is not delivered
     * later.
     */
    @JvmField val eventRelay: PublishRelay<UiEvent> = PublishRelay.create()
    /**
     * stop() reads this to decide whether to record the cancel analytics event.
     */
    @JvmField var changesSaved = false
    /**
     * All four flags are off; this is stateStream's first value, shown until a push state arrives.
     */
    @JvmField val noNotificationsSettings =
        ChargeSessionNotificationsSettings(
            batteryFull = false,
            sessionStarted = false,
            sessionStopped = false,
            sessionInterrupt = false
        )

    @JvmField val stateStream: BehaviorRelay<ChargeSessionNotificationsSettings> =
        BehaviorRelay.createDefault(noNotificationsSettings)

    init {
        // IgnoreErrorMapper is handed to connectivityErrorTransformer for this stream. The
        // subscription lives in startDisposables, not stopDisposables.
        getSubscription.getPushState()
            .compose(connectivityErrorTransformer.transformObservable<Any>(IgnoreErrorMapper))
            .subscribeInBackground(schedulers)
            .subscribeBy(
                onNext = { subscription ->
                    when (subscription) {
                        is InterestState.Valid -> stateStream.accept(
                            ChargeSessionNotificationsSettings(
                                batteryFull = subscription.interest.contains("battery-full"),
                                sessionStarted = subscription.interest.contains("session-started"),
                                sessionStopped = subscription.interest.contains("session-stopped"),
                                sessionInterrupt = subscription.interest.contains("cable-removed")
                            )
                        )
                        is InterestState.UnsetInterest -> if (debugEnabled) {
                            // An UnsetInterest only logs when debugEnabled is on, so stateStream
                            // keeps whatever value it already had.
                            logger.debug(tag, "onNext unknown $subscription")
                        }
                    }
                })
            .addTo(startDisposables)
    }

    override fun attach(view: DialogView, router: ChargeEntry) {
        val v: DialogView = view
        val chargeEntry = router
        // distinctUntilChanged stops the view from redrawing when the same settings are accepted
        // again.
        stateStream.distinctUntilChanged()
            .moveToUiThread(schedulers)
            .subscribeBy(onNext = ShowNotificationsConsumer(v))
            .addTo(stopDisposables)

        getEstimatedPriceSetting.stream()
            .moveToUiThread(schedulers)
            .subscribeInBackground(schedulers)
            .subscribeBy(onNext = ShowEstimatedPriceConsumer(v))
            .addTo(stopDisposables)

        // Showing a unit emits it from the row again, and storing it emits it from the store:
        // distinctUntilChanged ends that echo, so a unit tapped meanwhile is not overwritten.
        distanceUnitSetting.observeDistanceUnit()
            .distinctUntilChanged()
            .moveToUiThread(schedulers)
            .subscribeInBackground(schedulers)
            .subscribeBy(onNext = ShowDistanceUnitConsumer(v))
            .addTo(stopDisposables)

        // One StreamSubscriber binds four view streams, each paired with a different
        // RatingChangeReducer constant.
        val bindSubscriber = StreamSubscriber(this)
        bindSubscriber.bindStream(v.submitEvents(), RatingChangeReducer.FIRST)
        bindSubscriber.bindStream(v.openEvents(), RatingChangeReducer.SECOND)
        bindSubscriber.bindStream(v.menuEvents(), RatingChangeReducer.THIRD)
        bindSubscriber.bindStream(v.cancelEvents(), RatingChangeReducer.FOURTH)

        // SubscriptionSettingsSaver runs as a side effect on each mapped value before
        // SaveClickMapper. Both steps use flatMap, so an earlier inner stream is not cancelled
        // when a later event arrives.
        eventRelay
            .compose(viewComposers.a())
            .flatMap(UiEventMapper(this))
            .doOnNext(SubscriptionSettingsSaver<ChargeSessionNotificationsSettings>(this))
            .flatMap(SaveClickMapper(this, v, chargeEntry))
            .observeOn(ui)
            .subscribeBy(
                onNext = PaymentDialogHandler(this, v, chargeEntry)
            ).addTo(stopDisposables)

        // DisableAllConsumer runs on the thread the view event arrives on. StopNotificationsMapper
        // then runs on worker, and its results come back on ui.
        v.uiEvents()
            .compose(viewComposers.a())
            .doOnNext(DisableAllConsumer(this))
            .observeOn(worker)
            .flatMap(StopNotificationsMapper(this))
            .observeOn(ui)
            .subscribeBy(
                onNext = NotificationsStopConsumer(this, v)
            ).addTo(stopDisposables)

        // Each visibility change is passed to setEstimatedPriceSetting on the worker scheduler.
        v.visibilityChanges()
            .observeOn(worker)
            .subscribeBy(
                onNext = EstimatedPriceSettingFunction(setEstimatedPriceSetting)
            ).addTo(stopDisposables)

        // Each item event is written to distanceUnitSetting on the worker scheduler.
        v.itemEvents()
            .observeOn(worker)
            .subscribeBy(
                onNext = DistanceUnitFunction(distanceUnitSetting)
            ).addTo(stopDisposables)
    }

    /**
     * Only stopDisposables is cleared here; startDisposables, holding the push-state subscription,
     * is left as is.
     */
    override fun stop() {
        if (!changesSaved) {
            analytics.trackEvent(
                "subscription_settings",
                "cancel_subscription_changes"
            )
        }
        stopDisposables.clear()
    }

    /**
     * Failure splits into Other, which keeps the cause, and Aborted, which carries none.
     */
    sealed class SaveOutcome {
        object Success : SaveOutcome()
        sealed class Failure : SaveOutcome() {
            data class Other(val ex: Throwable) : Failure()
            object Aborted : Failure()
        }
    }

    /**
     * The outcome of a load: Loaded carries no data, while Failed keeps the cause.
     */
    sealed class LoadOutcome {
        object Loaded : LoadOutcome()
        data class Failed(val ex: Throwable) : LoadOutcome()
    }

    companion object {
        @JvmStatic
        fun showSaveError(presenter: SettingsPresenter, view: DialogView) {
            view.observeChoice(R.string.general_error_please_try_again)
                .subscribeBy().addTo(presenter.stopDisposables)
        }

        @JvmStatic
        fun logSaveFailure(presenter: SettingsPresenter, message: String) {
            presenter.analytics.trackEvent(
                "subscription_settings",
                "save_subscriptions_failed",
                message
            )
        }
    }
}
