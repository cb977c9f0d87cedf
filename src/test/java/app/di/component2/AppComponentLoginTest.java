/*
 * Checks sign-in end to end through a hand-built application component wired to a local backend.
 * setUp starts the server, points the app at it and seeds one account before the component exists,
 * so every provider pulled from the component talks to that server. Each test reads the logged-in
 * stream around UserRepository.login and checks whether the token key landed in the preferences.
 * tearDown closes the server, so each test starts a fresh one.
 */
package app.di.component2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.backend.standin.BackendStandInServer;
import app.di.modules.AppGraph;
import app.subscription.countries.UserRepository;
import app.time.duration.Email;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Sign-in through the application component's data layer against the backend stand-in: the
 * account repository asks the token endpoint with the app's client credentials, stores the
 * user's token in the user preferences, and the logged-in check then reports the user signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentLoginTest {

    private BackendStandInServer server;
    private DaggerAppComponent component;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        // The seeded email and password are what the success test signs in with; the failure test
        // reuses the email with a different password.
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        Application application = RuntimeEnvironment.getApplication();
        // The component is constructed directly from a builder whose appModule field is set by
        // hand, so AppGraph with these flags is the only module supplied here.
        DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
        builder.appModule = new AppGraph(application, true, false);
        component = new DaggerAppComponent(builder, null);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void signInStoresTheTokenAndLogsTheUserIn() {
        UserRepository users = component.userRepositoryProvider.get();
        // Starting from logged out shows that the true read after login comes from this sign-in
        // and not from leftover state.
        assertFalse(component.isLoggedInProvider.get().stream().blockingFirst());

        // blockingGet yields null when login emits nothing, which is how success is read here; a
        // refused login emits a value instead, as the second test expects.
        assertNull(users.login(new Email("driver@example.com"), "secret").blockingGet());

        assertTrue(component.isLoggedInProvider.get().stream().blockingFirst());
        assertTrue(component.preferencesProvider.get().contains("com.brinobex.businessapp.key.token"));
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheUserStaysLoggedOut() {
        UserRepository users = component.userRepositoryProvider.get();

        // A wrong password must yield a non-null result and leave both the logged-in stream and
        // the stored token untouched.
        assertNotNull(users.login(new Email("driver@example.com"), "wrong").blockingGet());

        assertFalse(component.isLoggedInProvider.get().stream().blockingFirst());
        assertFalse(component.preferencesProvider.get().contains("com.brinobex.businessapp.key.token"));
    }
}
