package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.backend.standin.BackendStandInServer;
import app.business.details.AddAccountViewModel;
import app.charging.items.ActionViewModel;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Creating an account on the add-account screen opened from the Application, against the backend
 * stand-in: the name and e-mail steps register the customer, the mailed activation code (as the
 * confirm link hands it to the screen) opens the password step, and accepting the terms creates
 * the account and signs the new user in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class AddAccountScreenTest {

    private static final String EMAIL = "ann@example.com";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theConfirmedAccountSignsTheNewUserIn() {
        AddAccountActivity signUp = Robolectric.buildActivity(AddAccountActivity.class).setup().get();
        AddAccountViewModel steps = signUp.viewModel;
        steps.getFirstName().setValue("Ann");
        steps.getLastName().setValue("Smith");
        steps.getNewEmail().setValue(EMAIL);
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionViewModel) steps.getMessage6()).reset();
        waitFor(() -> server.state().mailedCode(EMAIL) != null);
        String code = server.state().mailedCode(EMAIL);
        assertNotNull(code);

        Intent link = new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                .putExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE", code);
        AddAccountViewModel confirm = Robolectric.buildActivity(AddAccountActivity.class, link).setup().get().viewModel;
        confirm.getNewPassword().setValue("Abcdef1!");
        confirm.getTermsAccepted().setValue(true);
        confirm.getPrivacyAccepted().setValue(true);
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionViewModel) confirm.getMessage()).reset();

        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        waitFor(() -> app.isLoggedInProvider.get().stream().blockingFirst());
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
        assertTrue(server.state().mailedCode(EMAIL) == null);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
