/*
 * Tests LoginViewModel with a fake repository standing in for the login call and a tracker that
 * records clicks and events as strings. The form's address lives in the view model's title
 * LiveData and the password in its email LiveData. The sign-in action is the ActionViewModel
 * returned by getValidator, and calling reset on it submits the form. After each step the main
 * looper is drained, and the outcome is read from getResetState, getActions, getMessage and the
 * recorded events.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.account.IssueRepository;
import app.booking.support.EmailValidatorImpl;
import app.charging.events.EventTracker;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.time.duration.Email;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The login form: the sign-in button waits for both fields, an invalid address is refused before
 * any call, the three login outcomes lead to the screen's close, the wrong-credentials message or
 * the general error, and "forgot password" hands the typed address on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private final FakeLogin login = new FakeLogin();
    private final List<String> events = new ArrayList<>();
    private LoginViewModel viewModel;
    private Application app;

    @Before
    public void setUp() {
        // Installs the shared logger that the application sets at start, since the test runs
        // without that start.
        CommonExtensionsKt.setLogger(new ErrorLogger());
        app = RuntimeEnvironment.getApplication();
        viewModel = new LoginViewModel(app, Schedulers.trampoline(), new EmailValidatorImpl(),
                new RecordingTracker(events), login);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast to ActionViewModel gives access to isEnabled, getState and reset, which drive and
     * observe the sign-in.
     */
    private ActionViewModel signIn() {
        return (ActionViewModel) viewModel.getValidator();
    }

    private void fillIn(String email, String password) {
        // the form binding writes the email into title and the password into email
        viewModel.getTitle().setValue(email);
        viewModel.getEmail().setValue(password);
        idle();
    }

    @Test
    public void signInButtonWaitsForBothFields() {
        idle();
        assertFalse(signIn().isEnabled().getValue());
        // An empty password keeps the button off. Both fields set turns it on, and clearing the
        // address turns it off again.
        fillIn("driver@example.com", "");
        assertFalse(signIn().isEnabled().getValue());
        fillIn("driver@example.com", "secret");
        assertTrue(signIn().isEnabled().getValue());
        fillIn("", "secret");
        assertFalse(signIn().isEnabled().getValue());
    }

    @Test
    public void invalidAddressIsRefusedWithoutLoggingIn() {
        // The text has no @, so the validator refuses it. The message becomes the invalid-address
        // string, and fetchIssue is never reached, leaving login.email null.
        fillIn("driver.example.com", "secret");
        signIn().reset();
        idle();
        assertEquals(app.getString(com.brinobex.businessapp.R.string.onb_email_invalid), viewModel.getMessage().getValue());
        assertNull(login.email);
    }

    @Test
    public void loginOutcomes() {
        fillIn("driver@example.com", "secret");
        // the button's state is only published while something observes it
        signIn().getState().observeForever(state -> { });

        // IssueDone is the outcome the tracker labels WrongCredentials. The reset state goes to
        // Sending and the button returns to IDLE. The typed address arrives wrapped as an Email,
        // next to the raw password.
        login.result = IssueRepository.IssueResult.IssueDone.INSTANCE;
        signIn().reset();
        idle();
        assertEquals(new Email("driver@example.com"), login.email);
        assertEquals("secret", login.password);
        assertSame(ResetPasswordState.Sending.INSTANCE, viewModel.getResetState().getValue());
        assertEquals(StatefulViewModel.States.IDLE, signIn().getState().getValue());
        assertTrue(events.contains("login/login_failure/WrongCredentials"));

        // IssueError is labelled Failed and sets the reset state to Idle.
        login.result = IssueRepository.IssueResult.IssueError.INSTANCE;
        signIn().reset();
        idle();
        assertSame(ResetPasswordState.Idle.INSTANCE, viewModel.getResetState().getValue());
        assertTrue(events.contains("login/login_failure/Failed"));

        // IssuePending, the fake's default, is the success path. It emits the Confirmed action and
        // tracks login_success.
        login.result = IssueRepository.IssueResult.IssuePending.INSTANCE;
        signIn().reset();
        idle();
        assertSame(PasswordResetContract.ResetPasswordAction.Confirmed.INSTANCE, viewModel.getActions().getValue());
        assertTrue(events.contains("login/login_success"));
    }

    @Test
    public void forgotPasswordHandsOnTheTypedAddress() {
        // With nothing typed, the reset request carries a null address.
        viewModel.requestReset();
        idle();
        PasswordResetContract.ResetPasswordAction action = viewModel.getActions().getValue();
        assertNull(((PasswordResetContract.ResetPasswordAction.ResetPasswordRequest) action).email);

        // Once an address is typed, requestReset hands it on wrapped as an Email; the password
        // field plays no part.
        fillIn("driver@example.com", "");
        viewModel.requestReset();
        idle();
        action = viewModel.getActions().getValue();
        assertEquals(new Email("driver@example.com"),
                ((PasswordResetContract.ResetPasswordAction.ResetPasswordRequest) action).email);
    }

    /**
     * Records the arguments of the last fetchIssue call and answers with result. Each test sets
     * result before triggering a sign-in.
     */
    private static final class FakeLogin implements IssueRepository {
        IssueResult result = IssueResult.IssuePending.INSTANCE;
        Email email;
        String password;

        @Override
        public Completable submitIssue(Email email, String text) {
            return Completable.never();
        }

        @Override
        public Single<IssueResult> fetchIssue(Email email, String text) {
            this.email = email;
            this.password = text;
            return Single.just(result);
        }
    }

    /**
     * Records clicks as "screen/view" and events as "category/action/label", the formats the
     * assertions match; every other call is dropped.
     */
    private static final class RecordingTracker implements EventTracker {
        private final List<String> events;

        RecordingTracker(List<String> events) {
            this.events = events;
        }

        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackClick(String screenName, String viewName) {
            events.add(screenName + "/" + viewName);
        }
        @Override public void trackTiming(String category, String name, long millis) { }
        @Override public void trackEvent(String category, String action, String label) {
            events.add(category + "/" + action + "/" + label);
        }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    }
}
