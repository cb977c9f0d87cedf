package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import app.backend.standin.BackendStandInServer;
import app.business.details.LoginViewModel;
import app.charging.items.ActionViewModel;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logging in on the login screen opened from the Application, against the backend stand-in: the
 * typed address and password sign the user in, the token is stored and the screen closes with
 * RESULT_OK.
 */
@RunWith(RobolectricTestRunner.class)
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
    public void signingInStoresTheTokenAndClosesTheScreen() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginViewModel viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(LoginViewModel.class);
        // the form binding writes the address into title and the password into email
        viewModel.getTitle().setValue("driver@example.com");
        viewModel.getEmail().setValue("secret");
        shadowOf(Looper.getMainLooper()).idle();

        ((ActionViewModel) viewModel.getValidator()).reset();
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertTrue(activity.isFinishing());
        assertEquals(-1, shadowOf(activity).getResultCode());
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
        assertTrue(app.preferencesProvider.get().contains("com.brinobex.businessapp.key.token"));
    }
}
