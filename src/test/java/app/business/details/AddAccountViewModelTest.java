/*
 * Exercises AddAccountViewModel's validation across the password, name, consent and email steps.
 * It uses the real validators and stubs that never answer for the backend, marketing, analytics
 * and update collaborators. Because no request ever completes, only the view model's synchronous
 * reactions to input LiveData are observed. Rule rows and boolean checks are read straight after
 * setValue, while each step's button goes through enabled(), which first drains the main looper.
 */
package app.business.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.account.EmailResult;
import app.account.MarketingOptionUpdater;
import app.account.NewUser;
import app.account.PasswordActions;
import app.account.RegistrationUseCase;
import app.account.Toggle;
import app.booking.support.EmailValidatorImpl;
import app.booking.support.PasswordValidator2;
import app.charging.events.EventTracker;
import app.charging.events.ProviderSource;
import app.charging.events.UpdateState;
import app.charging.items.ActionViewModel;
import app.charging.session.FlagState;
import app.charging.session.OptPolicy;
import app.charging.session.Provider;
import app.error2.ErrorLogger;
import app.ext.common.CommonExtensionsKt;
import app.time.duration.Email;
import app.time.duration.Password;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account creation steps: the password rows and the password step's button follow the
 * validator, the name step refuses blank names and names holding '@', the create-account button
 * needs terms and privacy but not marketing, and an activation code opens the password step.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAccountViewModelTest {

    private AddAccountViewModel viewModel;

    @Before
    public void setUp() {
        // the application sets the shared logger at start; the test runs without that start
        CommonExtensionsKt.setLogger(new ErrorLogger());
        Application app = RuntimeEnvironment.getApplication();
        // Trampoline schedulers keep any work on the test thread, and because the stubs return
        // Single.never and Observable.empty, no call the view model makes ever delivers a result.
        viewModel = new AddAccountViewModel(app, Schedulers.trampoline(), Schedulers.trampoline(),
                new EmailValidatorImpl(), new PasswordValidator2(), new NoRegistration(),
                new NoPasswordActions(), new NoMarketing(), new SilentTracker(), new NoUpdates());
    }

    /**
     * Idles the looper so that a queued button update lands first; an unset enabled value counts
     * as false through Boolean.TRUE.equals.
     */
    private static boolean enabled(ActionViewModel button) {
        shadowOf(Looper.getMainLooper()).idle();
        return Boolean.TRUE.equals(button.isEnabled().getValue());
    }

    @Test
    public void passwordRowsAndNextButtonFollowTheRules() {
        // getMessage2 is the password step's next button.
        ActionViewModel next = (ActionViewModel) viewModel.getMessage2();

        // "abc" leaves getPasswordSymbolValid TRUE while the length, digit and common rows read
        // FALSE. These rows are asserted without idling, so they must update within setValue.
        viewModel.getNewPassword().setValue("abc");
        assertEquals(Boolean.TRUE, viewModel.getPasswordSymbolValid().getValue());
        assertEquals(Boolean.FALSE, viewModel.getPasswordLengthValid().getValue());
        assertEquals(Boolean.FALSE, viewModel.getPasswordDigitValid().getValue());
        assertEquals(Boolean.FALSE, viewModel.getPasswordCommonValid().getValue());
        assertFalse(viewModel.arePasswordRulesMet());
        assertFalse(enabled(next));

        // Eight characters with a capital, lower case, the digit 1 and '!' meet every rule, and
        // arePasswordRulesMet agrees with the button.
        viewModel.getNewPassword().setValue("Abcdef1!");
        assertTrue(viewModel.arePasswordRulesMet());
        assertTrue(enabled(next));

        // seven characters fail the length rule alone
        viewModel.getNewPassword().setValue("Abcd1!x");
        // getPasswordCommonValid reads FALSE here with only the length failing, as it did for
        // "abc".
        assertEquals(Boolean.FALSE, viewModel.getPasswordCommonValid().getValue());
        assertFalse(enabled(next));
    }

    @Test
    public void nameStepNeedsTwoNamesWithoutAtSign() {
        // getMessage4 is the name step's next button; the four inputs show that both names must be
        // filled and free of '@'.
        ActionViewModel next = (ActionViewModel) viewModel.getMessage4();

        viewModel.getFirstName().setValue("Ann");
        assertFalse(enabled(next));

        // A value containing '@' is refused even when both names are present.
        viewModel.getLastName().setValue("ann@example.com");
        assertFalse(enabled(next));

        viewModel.getLastName().setValue("Smith");
        assertTrue(enabled(next));

        // Two spaces count as blank, so a first name made only of whitespace disables the button
        // again.
        viewModel.getFirstName().setValue("  ");
        assertFalse(enabled(next));
    }

    @Test
    public void createAccountNeedsTermsAndPrivacyOnly() {
        // getMessage is the create-account button, checked both through isCreateAccountEnabled and
        // through its ActionViewModel.
        ActionViewModel create = (ActionViewModel) viewModel.getMessage();

        // Terms plus marketing without privacy stays disabled, so privacy is required.
        viewModel.getTermsAccepted().setValue(true);
        viewModel.getMarketingOptIn().setValue(true);
        assertFalse(viewModel.isCreateAccountEnabled());
        assertFalse(enabled(create));

        viewModel.getPrivacyAccepted().setValue(true);
        // With terms and privacy accepted and marketing switched off, creation is enabled, so
        // marketing has no bearing on it.
        viewModel.getMarketingOptIn().setValue(false);
        assertTrue(viewModel.isCreateAccountEnabled());
        assertTrue(enabled(create));
    }

    @Test
    public void emailValidityAndActivationCode() {
        // With no email set yet the check fails; a value without '@' fails as well.
        assertFalse(viewModel.isEmailValid());
        viewModel.getNewEmail().setValue("driver@example.com");
        assertTrue(viewModel.isEmailValid());
        viewModel.getNewEmail().setValue("driver.example.com");
        assertFalse(viewModel.isEmailValid());

        // didReceiveCode stores the code as the session token and sets ScreenState.Paused on the
        // navigation events, which is what opens the password step.
        viewModel.didReceiveCode("code-1");
        assertEquals("code-1", viewModel.getSessionToken());
        assertSame(StateHolder.ScreenState.Paused.INSTANCE, viewModel.getNavigationEvents().getValue());
    }

    /**
     * Every method returns Single.never, so a request would hang rather than succeed or fail.
     */
    private static final class NoRegistration implements RegistrationUseCase {
        @Override
        public Single<Toggle> createUser(NewUser newUser) {
            return Single.never();
        }

        @Override
        public Single<Toggle> registerEmailForPasswordReset(Email email) {
            return Single.never();
        }
    }

    private static final class NoPasswordActions implements PasswordActions {
        @Override
        public Single<EmailResult> resetPassword(Password password, String activationCode) {
            return Single.never();
        }

        @Override
        public Single<EmailResult> updatePassword(Password password, String activationCode) {
            return Single.never();
        }
    }

    private static final class NoMarketing implements MarketingOptionUpdater {
        @Override
        public Single<FlagState> update(OptPolicy option) {
            return Single.never();
        }
    }

    private static final class SilentTracker implements EventTracker {
        @Override public void trackView(String screenName, String viewName) { }
        @Override public void trackClick(String screenName, String viewName) { }
        @Override public void trackTiming(String category, String name, long millis) { }
        @Override public void trackEvent(String category, String action, String label) { }
        @Override public void trackError(String e) { }
        @Override public void trackToggle(String name, boolean on) { }
        @Override public void trackScreen(String name) { }
    }

    /**
     * isAvailable answers false and every stream completes empty.
     */
    private static final class NoUpdates implements ProviderSource {
        @Override public boolean isAvailable() { return false; }
        @Override public Observable<List<Provider>> observeCountryList() { return Observable.empty(); }
        @Override public Observable<ProviderResult> observeProvider(String subscriptionId) { return Observable.empty(); }
        @Override public Observable<Integer> observeMinVersion() { return Observable.empty(); }
        @Override public Observable<Integer> observeMaxVersion() { return Observable.empty(); }
        @Override public Observable<UpdateState> observeUpdate() { return Observable.empty(); }
    }
}
