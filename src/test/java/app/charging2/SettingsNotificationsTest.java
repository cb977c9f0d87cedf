/*
 * Drives the settings presenter synchronously through a view whose row and stop-all button are
 * subjects, and records everything it shows, tracks and subscribes. Each test builds a presenter
 * with presenter(), attaches a FakeView and an entry, then pushes row, stop-all or save events. It
 * then reads the last shown settings, the recorded interest lists and the tracked actions and
 * labels. saveError must be set before presenter() is called; it decides whether the interests
 * subscriber succeeds or fails, which selects the close, register-card or error-dialog path.
 * stop() comes last, to check whether the cancelled-change action was tracked.
 */
package app.charging2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import app.account.FlagSource;
import app.account.StreamToggle;
import app.account.UserInfoStream;
import app.charging.ChargeEntry;
import app.charging.events.EventTracker;
import app.charging.model.ChargeSessionNotificationsSettings;
import app.charging.session.CheckState;
import app.charging.session.PlainState;
import app.charging.session.Result;
import app.client.main.presentation.model.DialogEvent;
import app.core.ui.presentation.choice.DialogChoice;
import app.error.DefaultException;
import app.error2.ErrorHandlingTransformers;
import app.error2.ViewComposers;
import app.presentation.DialogView;
import app.push.interests.InterestsSubscriber;
import app.push.interests.PushStateSource;
import app.scheduler.SchedulerPair;
import app.session.DistanceUnitSetting;
import app.subscription.interest.InterestState;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.view.event.UiEvent;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session notification settings: the subscribed interests are shown, a switched row changes its
 * own notification, Save subscribes to exactly the switched-on interests and closes the screen,
 * and stop-all unsubscribes from everything without counting as a cancelled change. A save refused
 * for want of a charge card asks to register one (the register answer opens the charge cards); any
 * other failed save shows the save error.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsNotificationsTest {

    /**
     * Actions from trackEvent and view names from trackClick, in call order; the tests look here
     * for the stop-all and cancel actions.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each interest list the subscriber completed with. An empty array is what stop-all sends, and
     * the list stays empty when every save fails.
     */
    private final List<String[]> subscribed = new ArrayList<>();
    /**
     * Labels from trackEvent, kept apart from the actions so that a failed save can be checked by
     * its error label, no_charge_cards or unknown.
     */
    private final List<String> labels = new ArrayList<>();
    /** When set, the interests subscription fails with it. */
    private Throwable saveError;

    /**
     * Only clicks and events are recorded; views, timings, errors, toggles and screens are
     * dropped, so no assertion depends on them.
     */
    private final EventTracker tracker = new EventTracker() {
        public void trackView(String screenName, String viewName) { }
        public void trackClick(String screenName, String viewName) { events.add(viewName); }
        public void trackTiming(String category, String name, long millis) { }
        public void trackEvent(String category, String action, String label) { events.add(action); labels.add(label); }
        public void trackError(String e) { }
        public void trackToggle(String name, boolean on) { }
        public void trackScreen(String name) { }
    };

    /** Passes streams through; a failure goes to the fallback. */
    private static final class PassThroughErrors implements ErrorHandlingTransformers {
        public void clearError() { }
        public CompletableTransformer transformCompletable(Function<Throwable, CompletableSource> fallback) {
            // onErrorResumeNext hands a failure to the presenter's own fallback, so a failed save
            // reaches the presenter's error handling instead of ending the stream.
            return upstream -> upstream.onErrorResumeNext(fallback);
        }
        public <T> ObservableTransformer<T, T> transformObservable(Function<Throwable, ObservableSource<? extends T>> fallback) {
            return upstream -> upstream.onErrorResumeNext(fallback);
        }
        /**
         * Both return the source unchanged, so nothing is retried and a failing subscriber runs
         * once per save.
         */
        public <T> SingleSource<T> handleErrors(Single<T> source) { return source; }
        public <T> SingleSource<Result<T>> retryOnError(Single<Result<T>> source) { return source; }
    }

    /** The settings screen: rows as subjects, shown settings recorded. */
    private static final class FakeView implements DialogView {
        /**
         * Returned by submitEvents. Emitting Mode.On switches the battery-full row, which is the
         * first flag of the shown settings.
         */
        final PublishSubject<ChargeSessionNotificationsSettings.Mode> batteryFullRow = PublishSubject.create();
        /**
         * Returned by uiEvents; one emission is one stop-all press.
         */
        final PublishSubject<UiEvent> stopAll = PublishSubject.create();
        /**
         * Every settings value passed to showOptions; the tests treat the last one as the current
         * screen.
         */
        final List<ChargeSessionNotificationsSettings> shown = new ArrayList<>();
        /**
         * Message ids of every choice dialog asked for; an empty list means no error dialog was
         * shown.
         */
        final List<Integer> choices = new ArrayList<>();
        boolean closed;

        public void close() { closed = true; }
        public Context getContext() { return null; }
        public Observable<PlainState> itemEvents() { return Observable.never(); }
        public Observable<ChargeSessionNotificationsSettings.Mode> menuEvents() { return Observable.never(); }
        public Observable<ChargeSessionNotificationsSettings.Mode> openEvents() { return Observable.never(); }
        /**
         * Backed by the Robolectric application, so the presenter resolves real string resources.
         */
        public Resources resources() { return RuntimeEnvironment.getApplication().getResources(); }
        public void showItem(PlainState plainState) { }
        public void showOptions(ChargeSessionNotificationsSettings settings) { shown.add(settings); }
        public void showProfile(CheckState checkState) { }
        public Observable<ChargeSessionNotificationsSettings.Mode> submitEvents() { return batteryFullRow; }
        public Observable<ChargeSessionNotificationsSettings.Mode> cancelEvents() { return Observable.never(); }
        public Observable<UiEvent> uiEvents() { return stopAll; }
        public Observable<Boolean> visibilityChanges() { return Observable.never(); }
        public void run2() { }
        /**
         * The returned Observable never emits, so an error dialog stays open and no follow-up
         * action runs.
         */
        public Observable<UiEvent> observeChoice(int messageId) { choices.add(messageId); return Observable.never(); }
    }

    /**
     * Entry whose prompts never answer, so in tests using it the register-card path cannot open
     * anything.
     */
    private static final ChargeEntry ENTRY = new ChargeEntry() {
        public Completable completable() { return Completable.complete(); }
        public Observable<DialogEvent> invoke(String message) { return Observable.never(); }
        public void onFinished() { }
    };

    /**
     * Runs before every test, so each presenter built afterwards takes a fresh logger.
     */
    @Before
    public void setUp() {
        // Set at start-up by the app graph; the presenter takes it when built.
        app.ext.common.CommonExtensionsKt.logger = new app.error2.ErrorLogger();
    }

    private SettingsPresenter presenter() {
        // Trampoline runs each scheduled task at once on the calling thread, so a subject emission
        // or relay accept is fully handled before the next assertion.
        Scheduler now = Schedulers.trampoline();
        SchedulerPair schedulers = new SchedulerPair() {
            public Scheduler getComputationScheduler() { return now; }
            public Scheduler getMainThreadScheduler() { return now; }
        };
        // The push state already lists session-started, which is why the first shown settings are
        // (false, true, false, false).
        PushStateSource pushState = () -> Observable.just(new InterestState.Valid(new String[]{"session-started"}));
        // fromAction defers the add until the presenter subscribes to the Completable, so only
        // saves that actually ran are recorded; with saveError set, the error is emitted and
        // nothing is recorded.
        InterestsSubscriber interests = list -> saveError != null ? Completable.error(saveError)
                : Completable.fromAction(() -> subscribed.add(list));
        FlagSource loggedIn = () -> Observable.just(true);
        UserInfoStream estimatedPrice = () -> Observable.just(CheckState.Disabled.INSTANCE);
        StreamToggle setEstimatedPrice = enabled -> { };
        DistanceUnitSetting distanceUnit = new DistanceUnitSetting() {
            public Observable<PlainState> observeDistanceUnit() { return Observable.just(PlainState.Initial.INSTANCE); }
            public void setDistanceUnit(PlainState unit) { }
        };
        // The same trampoline serves as both direct schedulers, inside the scheduler pair and in
        // the view composers, so no step of the chain changes threads.
        return new SettingsPresenter(tracker, now, now, schedulers, new PassThroughErrors(), new ViewComposers(now),
                loggedIn, pushState, interests, estimatedPrice, setEstimatedPrice, distanceUnit);
    }

    @Test
    public void switchingARowOnAndSavingSubscribesToTheSwitchedOnInterests() {
        SettingsPresenter presenter = presenter();
        FakeView view = new FakeView();
        presenter.attach(view, ENTRY);

        assertEquals(new ChargeSessionNotificationsSettings(false, true, false, false), view.shown.get(view.shown.size() - 1));

        // Switching the battery-full row on changes only the first flag; the session-started flag
        // taken from the push state stays set.
        view.batteryFullRow.onNext(ChargeSessionNotificationsSettings.Mode.On.INSTANCE);
        assertEquals(new ChargeSessionNotificationsSettings(true, true, false, false), view.shown.get(view.shown.size() - 1));

        // Accepting on the presenter's eventRelay is the save. It subscribes with the switched-on
        // interests, battery-full then session-started, and closes the view.
        presenter.eventRelay.accept(UiEvent.INSTANCE);
        assertEquals(1, subscribed.size());
        assertArrayEquals(new String[]{"battery-full", "session-started"}, subscribed.get(0));
        assertTrue(view.closed);

        // Stopping after a successful save must not track the cancelled-change action.
        presenter.stop();
        assertFalse(events.contains("cancel_subscription_changes"));
    }

    @Test
    public void stopAllUnsubscribesFromEveryNotification() {
        SettingsPresenter presenter = presenter();
        FakeView view = new FakeView();
        presenter.attach(view, ENTRY);

        // Stop-all clears all four flags, sends one empty interest list and tracks
        // stop_all_subscriptions, all before the next line because of the trampoline.
        view.stopAll.onNext(UiEvent.INSTANCE);

        assertEquals(new ChargeSessionNotificationsSettings(false, false, false, false), view.shown.get(view.shown.size() - 1));
        assertEquals(1, subscribed.size());
        assertEquals(0, subscribed.get(0).length);
        assertTrue(events.contains("stop_all_subscriptions"));

        // Stop-all counts as a saved change, so a later stop() tracks no cancel.
        presenter.stop();
        assertFalse(events.contains("cancel_subscription_changes"));
    }

    @Test
    public void leavingWithoutSavingCountsAsCancelled() {
        SettingsPresenter presenter = presenter();
        presenter.attach(new FakeView(), ENTRY);
        // Attaching and then stopping with no save or stop-all counts as cancelled, and nothing
        // reaches the subscriber.
        presenter.stop();

        assertTrue(events.contains("cancel_subscription_changes"));
        assertTrue(subscribed.isEmpty());
    }

    @Test
    public void aSaveRefusedForWantOfAChargeCardAsksToRegisterOne() {
        // DefaultException is the failure this presenter handles as a missing charge card.
        saveError = DefaultException.INSTANCE;
        List<String> prompts = new ArrayList<>();
        int[] cardListsOpened = {0};
        ChargeEntry entry = new ChargeEntry() {
            public Completable completable() { return Completable.complete(); }
            public Observable<DialogEvent> invoke(String message) {
                prompts.add(message);
                // Answers the prompt with PRIMARY and then DISMISS. The single onFinished call
                // expected below shows that the primary answer opens the charge cards once and the
                // dismiss adds nothing.
                return Observable.just(DialogChoice.PRIMARY, DialogEvent.DISMISS);
            }
            // Counts how often the charge card list is opened.
            public void onFinished() { cardListsOpened[0]++; }
        };
        SettingsPresenter presenter = presenter();
        FakeView view = new FakeView();
        presenter.attach(view, entry);

        presenter.eventRelay.accept(UiEvent.INSTANCE);

        // A refused save leaves the screen open, tracks no_charge_cards, prompts once with the
        // register-card text and asks for no general error dialog.
        assertFalse(view.closed);
        assertTrue(labels.contains("no_charge_cards"));
        assertEquals(1, prompts.size());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_a_charge_card_for_status_notifications), prompts.get(0));
        assertEquals(1, cardListsOpened[0]);
        assertTrue(view.choices.isEmpty());
    }

    @Test
    public void anyOtherFailedSaveShowsTheSaveError() {
        // Any failure other than DefaultException takes the general error path.
        saveError = new IllegalStateException("backend down");
        SettingsPresenter presenter = presenter();
        FakeView view = new FakeView();
        presenter.attach(view, ENTRY);

        presenter.eventRelay.accept(UiEvent.INSTANCE);

        // The screen stays open, the label is unknown, and exactly one choice dialog is asked for,
        // carrying the try-again message id.
        assertFalse(view.closed);
        assertTrue(labels.contains("unknown"));
        assertEquals(1, view.choices.size());
        assertEquals(R.string.general_error_please_try_again, (int) view.choices.get(0));
    }
}
