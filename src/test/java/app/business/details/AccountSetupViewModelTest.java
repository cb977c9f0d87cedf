/*
 * Drives AccountSetupViewModel's reset password flow with the real email and password validators
 * and with fakes for the backend and analytics. Both schedulers are trampolines, so each fake's
 * Single answers during the call, and idle() then drains the main looper before any value is read.
 * FakeRegistration and FakePasswordActions record what they were sent and answer with a result
 * field that each test step swaps. RecordingTracker writes click and event keys into the shared
 * events list that the assertions search.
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

import app.account.EmailResult;
import app.account.NewUser;
import app.account.PasswordActions;
import app.account.RegistrationUseCase;
import app.account.Toggle;
import app.booking.support.EmailValidatorImpl;
import app.booking.support.PasswordValidator2;
import app.charging.events.EventTracker;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.time.duration.Email;
import app.time.duration.Password;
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
 * The reset password flow: the reset email is sent only for a valid address and moves the flow on
 * to the verify step (or shows the general error), the new password needs every rule, and the
 * save result ends the flow or names an expired code, an invalid code or a general error.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSetupViewModelTest {

    private final FakeRegistration registration = new FakeRegistration();
    private final FakePasswordActions passwordActions = new FakePasswordActions();
    private final List<String> events = new ArrayList<>();
    private AccountSetupViewModel viewModel;

    @Before
    public void setUp() {
        // Set before the view model is built so that a logger is present from its first call.
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application app = RuntimeEnvironment.getApplication();
        // Trampoline for both schedulers runs the send and save requests on the test thread, not
        // on a background pool.
        viewModel = new AccountSetupViewModel(app, Schedulers.trampoline(), Schedulers.trampoline(),
                new EmailValidatorImpl(), new PasswordValidator2(), registration, passwordActions,
                new RecordingTracker(events));
    }

    /**
     * Runs every task waiting on Robolectric's main looper so that pending view model updates
     * arrive before an assertion reads them.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetEmailIsSentOnlyForAValidAddress() {
        ActionViewModel send = (ActionViewModel) viewModel.getNavigation();

        // Without an '@' the address fails validation and registration.email stays null, so the
        // use case is never called.
        viewModel.email.setValue("driver.example.com");
        send.reset();
        idle();
        assertNull(registration.email);

        // An Off answer moves the live state to Confirmed, while uiState stays unset and no sent
        // event is tracked.
        registration.result = Toggle.Off.INSTANCE;
        viewModel.email.setValue("driver@example.com");
        send.reset();
        idle();
        assertEquals(new Email("driver@example.com"), registration.email);
        assertSame(Confirmation.Confirmed.INSTANCE, viewModel.getLiveState().getValue());
        assertNull(viewModel.uiState.getValue());
        // A two-part key is the screen/view form that RecordingTracker builds for trackClick.
        assertFalse(events.contains("reset_password/reset-password-email-sent"));

        registration.result = Toggle.On.INSTANCE;
        send.reset();
        // the button's success animation ends by setting FAILURE, which releases the result
        send.setState(StatefulViewModel.States.FAILURE);
        idle();
        // The released On answer sets uiState to Placeholder.Empty, where the Off answer above
        // never touched uiState.
        assertSame(Placeholder.Empty.INSTANCE, viewModel.uiState.getValue());
        assertTrue(events.contains("reset_password/reset-password-email-sent"));
    }

    @Test
    public void newPasswordNeedsEveryRule() {
        // getState is the save button, and its enabled flag is expected to follow the rule rows
        // read below.
        ActionViewModel save = (ActionViewModel) viewModel.getState();

        // With eight lower-case letters, two rows report TRUE and three report FALSE, so the save
        // button stays disabled.
        viewModel.getSearchText().setValue("abcdefgh");
        idle();
        assertEquals(Boolean.TRUE, viewModel.getError().getValue());
        assertEquals(Boolean.TRUE, viewModel.getSuccess().getValue());
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        assertEquals(Boolean.FALSE, viewModel.getEmpty().getValue());
        assertEquals(Boolean.FALSE, viewModel.getOffline().getValue());
        assertFalse(save.isEnabled().getValue());

        // "Abcdef1!" has eight characters, a capital, lower case, a digit and '!', so every rule
        // holds.
        viewModel.getSearchText().setValue("Abcdef1!");
        idle();
        assertTrue(save.isEnabled().getValue());

        // seven characters fail the length rule alone
        viewModel.getSearchText().setValue("Abcd1!x");
        idle();
        // getError turns from TRUE to FALSE here when only the length has changed, so it is the
        // row that follows the eight-character rule.
        assertEquals(Boolean.FALSE, viewModel.getError().getValue());
        assertFalse(save.isEnabled().getValue());
    }

    @Test
    public void saveResultEndsTheFlowOrNamesTheFault() {
        ActionViewModel save = (ActionViewModel) viewModel.getState();
        // resetToken is set directly, as if the code had arrived earlier, and resetPassword
        // receives it as activationCode.
        viewModel.resetToken = "code-1";
        viewModel.getSearchText().setValue("Abcdef1!");

        // Each EmailResult maps to one state: EmailChecking gives LoadState.Error, EmailTaken
        // gives Empty and EmailNotFound gives Idle.
        passwordActions.result = EmailResult.EmailChecking.INSTANCE;
        save.reset();
        idle();
        assertEquals("code-1", passwordActions.code);
        assertEquals(new Password("Abcdef1!"), passwordActions.password);
        assertSame(LoadState.Error.INSTANCE, viewModel.getPlaces().getValue());

        passwordActions.result = EmailResult.EmailTaken.INSTANCE;
        save.reset();
        idle();
        assertSame(LoadState.Empty.INSTANCE, viewModel.getPlaces().getValue());

        passwordActions.result = EmailResult.EmailNotFound.INSTANCE;
        save.reset();
        idle();
        assertSame(LoadState.Idle.INSTANCE, viewModel.getPlaces().getValue());
        // EmailNotFound leaves uiState null, so that answer does not end the flow.
        assertNull(viewModel.uiState.getValue());

        passwordActions.result = new EmailResult.EmailSuccess(new Email("driver@example.com"));
        save.reset();
        save.setState(StatefulViewModel.States.FAILURE);
        idle();
        // Success ends the flow with Placeholder.Unknown, unlike Placeholder.Empty for the sent
        // reset email, and tracks the password-set click.
        assertSame(Placeholder.Unknown.INSTANCE, viewModel.uiState.getValue());
        assertTrue(events.contains("reset_password/reset-password-password-set"));
    }

    /**
     * The default answer is On; createUser returns Single.never because the reset flow is not
     * expected to call it.
     */
    private static final class FakeRegistration implements RegistrationUseCase {
        Toggle result = Toggle.On.INSTANCE;
        Email email;

        @Override
        public Single<Toggle> createUser(NewUser newUser) {
            return Single.never();
        }

        @Override
        public Single<Toggle> registerEmailForPasswordReset(Email email) {
            this.email = email;
            return Single.just(result);
        }
    }

    /**
     * Starts on EmailNotFound; only resetPassword records its arguments, while updatePassword
     * never answers.
     */
    private static final class FakePasswordActions implements PasswordActions {
        EmailResult result = EmailResult.EmailNotFound.INSTANCE;
        Password password;
        String code;

        @Override
        public Single<EmailResult> resetPassword(Password password, String activationCode) {
            this.password = password;
            this.code = activationCode;
            return Single.just(result);
        }

        @Override
        public Single<EmailResult> updatePassword(Password password, String activationCode) {
            return Single.never();
        }
    }

    /**
     * Shares the test's events list: clicks and events are recorded as slash-joined keys, and
     * views, timings, errors, toggles and screens are dropped.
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
