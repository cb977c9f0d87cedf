package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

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
 * Signing in from the more tab, against the backend stand-in: a wrong password shows the
 * wrong-credentials text and leaves the user signed out; the right one signs the user in and
 * closes the login screen.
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
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndTheRightOneSignsIn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        ((View) Forms.shown(main, main.getString(R.string.log_in)).getParent()).performClick();
        Activity intro = Forms.next(main);
        // the intro's log-in button, below the create-account link
        Screens.find(Screens.laidOut(intro.getWindow().getDecorView()), view -> view instanceof Button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Forms.next(intro);
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;

        Forms.type(login, R.id.emailLayout, "driver@example.com");
        Forms.type(login, R.id.passwordLayout, "wrong");
        Forms.tap(login, login.getString(R.string.onb_sign_in));
        Screens.waitFor(() -> Forms.shown(login, login.getString(R.string.onb_login_error)) != null);
        assertNotNull(Forms.shown(login, login.getString(R.string.onb_login_error)));
        assertFalse(app.isLoggedInProvider.get().stream().blockingFirst());

        Forms.type(login, R.id.passwordLayout, "secret");
        Forms.tap(login, login.getString(R.string.onb_sign_in));
        Screens.waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
    }
}
