package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Resetting a forgotten password from the login screen, against the backend stand-in: "Send email"
 * mails the reset link for the address typed into the field under its label and says so, the link
 * opens the new-password step, and "Save password" sets the password typed into its labelled field
 * and signs the user in with it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ResetPasswordScreenTest {

    private static final String EMAIL = "driver@example.com";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        // The account whose password is reset; its first password is never used by the test.
        server.state().addUser(EMAIL, "secret", "Dana", "Driver");
        // Location access is granted before MainActivity is built, so every screen in the flow
        // starts with it already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theMailedLinkSetsTheNewPassword() throws Exception {
        // setup() takes MainActivity through create, start and resume, so the intro screen it
        // opens can be taken with Forms.next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity intro = Forms.next(main);
        Forms.tap(intro, intro.getString(R.string.log_in));
        LoginActivity login = Forms.next(intro);
        Forms.tap(login, login.getString(R.string.onb_forgot_password));

        Activity request = Forms.next(login);
        Forms.typeShown(request, request.getString(R.string.your_email_address), EMAIL);
        Forms.tap(request, request.getString(R.string.onb_send_email));
        Forms.waitFor(request, () -> server.state().mailedCode(EMAIL) != null);
        String code = server.state().mailedCode(EMAIL);
        // A missing mail fails here with a named message, before the code is used to build the
        // link.
        assertNotNull("the reset mail", code);
        Forms.waitFor(request, () -> Forms.shown(request, request.getString(R.string.onb_reset_password_email_sent)) != null);
        assertNotNull("the step after Send email", Forms.shown(request, request.getString(R.string.onb_reset_password_email_sent)));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example.com/business/password/new?key=" + code));
        // The dispatcher is built from the link and the reset screen it starts is taken as the
        // next activity.
        Activity reset = Forms.next(Robolectric.buildActivity(LinkDispatcherActivity.class, link).setup().get());
        Forms.typeShown(reset, reset.getString(R.string.onb_password), "Newpass1!");
        Forms.tap(reset, reset.getString(R.string.onb_reset_password_save_password));
        // The login state is read from the application's own component, the one the screens use.
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // Blocks on the first value the login stream gives and repeats until it is true, that is,
        // until the save has also signed the user in.
        Forms.waitFor(reset, () -> app.isLoggedInProvider.get().stream().blockingFirst());

        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
        assertNull("the code is used", server.state().mailedCode(EMAIL));
    }
}
