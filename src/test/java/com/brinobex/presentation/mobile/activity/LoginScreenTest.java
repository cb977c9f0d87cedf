package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Signing in on the screen that the first start opens, against the backend stand-in: a wrong
 * password shows the wrong-credentials text and leaves the user signed out; the right one signs
 * the user in and closes the login screen, and the home screen then offers a user without a
 * charge card the charge-token step once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class LoginScreenTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneSignsIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent introIntent = shadowOf(main).peekNextStartedActivity();
        Activity intro = Forms.next(main);
        Forms.tap(intro, intro.getString(R.string.log_in));
        Intent loginIntent = shadowOf(intro).peekNextStartedActivity();
        LoginActivity login = Forms.next(intro);
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;

        Forms.type(login, R.id.emailLayout, "driver@example.com");
        Forms.type(login, R.id.passwordLayout, "wrong");
        Forms.tap(login, login.getString(R.string.onb_sign_in));
        // Waits until the error text is shown, since the answer to the sign-in comes back
        // asynchronously.
        Forms.waitFor(login, () -> Forms.shown(login, login.getString(R.string.onb_login_error)) != null);
        assertNotNull(Forms.shown(login, login.getString(R.string.onb_login_error)));
        assertFalse(app.isLoggedInProvider.get().stream().blockingFirst());

        Forms.type(login, R.id.passwordLayout, "secret");
        Forms.tap(login, login.getString(R.string.onb_sign_in));
        Forms.waitFor(login, login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());

        // Robolectric doesn't deliver results between activities by itself, so the test passes
        // them back by hand in the order the stack would: login to intro, then intro's own result
        // code to main.
        shadowOf(intro).receiveResult(loginIntent, Activity.RESULT_OK, null);
        shadowOf(main).receiveResult(introIntent, shadowOf(intro).getResultCode(), null);
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(OnBoardingChargeTokenActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Waits up to two seconds for a second start; the assertion after it then requires that
        // none came.
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null, 2000);
        assertNull("the charge-token step opens once", shadowOf(main).peekNextStartedActivity());
    }
}
