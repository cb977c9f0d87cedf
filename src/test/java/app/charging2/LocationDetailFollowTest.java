/*
 * Runs under Robolectric with a real AppCompatActivity, so FollowMenuPresenter shows real
 * AlertDialogs, which the tests find through ShadowDialog. LocationDetailPresenter gets trampoline
 * schedulers, a repository fake that records follow and stop calls, a follow state read from the
 * followState field, and a login flag relay. Each test may change followState or loggedIn, then
 * calls attach(), taps the follow item and reads the presenter's followerStateRelay.
 */
package app.charging2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.account.FlagSource;
import app.charging.ChargeCode;
import app.charging.ChargeEventSource;
import app.charging.events.EventTracker;
import app.charging.session.ChargePointState;
import app.charging.ui.FollowMenuPresenter;
import app.chargepoint.state.ChargeState;
import app.error2.ErrorHandler;
import app.lanlevia.location.ChargeSessionRepository;
import app.presentation.ProfileView;
import app.testing.Forms;
import app.time.duration.AvaId;

import com.brinobex.businessapp.R;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Following a location from its detail menu: the follow item asks for an interval and follows for
 * it, a followed location can stop, and a logged-out user is asked to log in first.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationDetailFollowTest {
    /**
     * Passed to the presenter as its AvaId and expected again in the recorded repository calls.
     */
    private static final long LOCATION = 42L;

    private FollowMenuPresenter view;
    private LocationDetailPresenter presenter;
    /**
     * Starts logged in. A BehaviorRelay hands its latest value to each new subscriber, so setting
     * it before attach decides the starting state.
     */
    private final BehaviorRelay<Boolean> loggedIn = BehaviorRelay.createDefault(Boolean.TRUE);
    private final List<String> followCalls = new ArrayList<>();
    private final List<Integer> loginPrompts = new ArrayList<>();
    /**
     * The state source reads this field only when called, so a test can replace it before attach.
     */
    private ChargeState followState = ChargeState.Idle.INSTANCE;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applied before the view is built, so the dialogs it shows use this theme.
        activity.setTheme(R.style.AppTheme);
        view = new FollowMenuPresenter(activity);
        EventTracker tracker = new EventTracker() {
            @Override public void trackView(String screenName, String viewName) { }
            @Override public void trackClick(String screenName, String viewName) { }
            @Override public void trackTiming(String category, String name, long millis) { }
            @Override public void trackEvent(String category, String action, String label) { }
            @Override public void trackError(String e) { }
            @Override public void trackToggle(String name, boolean on) { }
            @Override public void trackScreen(String name) { }
        };
        ChargeSessionRepository following = new ChargeSessionRepository() {
            @Override
            public Single<ChargeState> getSession(long chargePointId) {
                // Recorded as a stop, since the stop test expects exactly this call, and it
                // answers Idle.
                followCalls.add("stop " + chargePointId);
                return Single.just((ChargeState) ChargeState.Idle.INSTANCE);
            }

            @Override
            public Single<ChargeState> getSessionInRange(long chargePointId, long duration) {
                // Records the chosen interval and answers a Present state with the same id and
                // duration.
                followCalls.add("follow " + chargePointId + " for " + duration);
                return Single.just((ChargeState) new ChargeState.Present(chargePointId, duration, true));
            }
        };
        FlagSource isLoggedIn = () -> loggedIn;
        // The location stream never emits and the other sources complete at once, so only the
        // follow state, the login flag and the repository affect these tests.
        presenter = new LocationDetailPresenter(Schedulers.trampoline(), Schedulers.trampoline(), tracker,
                new ErrorHandler(activity.getApplication()),
                (id, maxAge) -> Observable.<ChargePointState>never(),
                id -> Observable.just(Collections.emptyList()),
                location -> Completable.complete(), location -> Completable.complete(),
                id -> Observable.just(followState), isLoggedIn, new AvaId(LOCATION), following);
    }

    private void attach() {
        // Any other code fails the test. The message resource id is kept for the logged-out
        // assertion.
        ChargeEventSource router = (message, code) -> {
            assertEquals(ChargeCode.CHARGE_POINT_NOTIFICATIONS, code);
            loginPrompts.add(message);
        };
        // start comes before attach in every test.
        presenter.start();
        presenter.attach(view, router);
    }

    private AlertDialog tapFollow() {
        // The main looper is idled so that posted work, such as showing a dialog, has run. The
        // method returns null unless the latest dialog is a showing AlertDialog.
        view.handleMenuItem(new RoboMenuItem(R.id.action_follower));
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    @Test
    public void notFollowedLocationIsFollowedForTheChosenInterval() {
        attach();
        // An Idle follow state starts the presenter at NO.
        assertEquals(ProfileView.FollowChoice.NO, presenter.followerStateRelay.getValue());

        AlertDialog intervals = tapFollow();
        assertTrue(intervals != null);
        // Taps the third row. The expected duration is view.intervalMillis[2], so the rows follow
        // that array's order.
        Forms.tap(intervals.getListView().getChildAt(2));

        assertEquals(Collections.singletonList("follow " + LOCATION + " for " + view.intervalMillis[2]), followCalls);
        assertEquals(ProfileView.FollowChoice.YES, presenter.followerStateRelay.getValue());
    }

    @Test
    public void followedLocationStopsOnTheDialogsStopButton() {
        // A Present state set before attach makes the presenter start at YES.
        followState = new ChargeState.Present(LOCATION, 900000L, true);
        attach();
        assertEquals(ProfileView.FollowChoice.YES, presenter.followerStateRelay.getValue());

        AlertDialog dialog = tapFollow();
        assertTrue(dialog != null);
        // For a followed location, the dialog's negative button stops following.
        Forms.tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));

        assertEquals(Collections.singletonList("stop " + LOCATION), followCalls);
        assertEquals(ProfileView.FollowChoice.NO, presenter.followerStateRelay.getValue());
    }

    @Test
    public void loggedOutUserIsAskedToLogInAndTheChoiceWaitsForTheLogin() {
        loggedIn.accept(Boolean.FALSE);
        attach();

        // Logged out, no dialog opens. One login prompt with the notifications message is sent and
        // the repository is not called.
        assertNull(tapFollow());
        assertEquals(Collections.singletonList(R.string.please_log_in_for_notifications), loginPrompts);
        assertTrue(followCalls.isEmpty());

        // Logging in lets the same choice go on to the interval dialog.
        loggedIn.accept(Boolean.TRUE);
        // Lets the main thread handle the pending choice once the relay emits true.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
    }
}
