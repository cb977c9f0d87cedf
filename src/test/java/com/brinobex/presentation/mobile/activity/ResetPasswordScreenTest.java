package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import app.backend.standin.BackendStandInServer;
import app.business.details.AccountSetupViewModel;
import app.business.details.Placeholder;
import app.charging.items.ActionViewModel;
import app.charging.items.StatefulViewModel;
import app.core.BusinessApplication;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Resetting the password on the reset screen opened from the Application, against the backend
 * stand-in: the address handed over from the login screen gets the reset mail, the mailed code
 * (the link's activation code) opens the new-password step, and the new password then signs the
 * user in.
 */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordScreenTest {

    private static final String EXTRA_EMAIL = "com.brinobex.presentation.mobile.activity.EXTRA_EMAIL";
    private static final String EXTRA_ACTIVATION_CODE = "com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE";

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
    public void theMailedCodeSetsTheNewPassword() {
        Intent request = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(EXTRA_EMAIL, "driver@example.com");
        ResetPasswordActivity first = Robolectric.buildActivity(ResetPasswordActivity.class, request).setup().get();
        AccountSetupViewModel viewModel = ViewModelProviders.of(first, first.viewModelFactory).get(AccountSetupViewModel.class);
        shadowOf(Looper.getMainLooper()).idle();
        ((ActionViewModel) viewModel.getNavigation()).reset();
        waitFor(() -> server.state().mailedCode("driver@example.com") != null);
        String code = server.state().mailedCode("driver@example.com");
        assertNotNull(code);

        Intent link = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra(EXTRA_ACTIVATION_CODE, code);
        ResetPasswordActivity second = Robolectric.buildActivity(ResetPasswordActivity.class, link).setup().get();
        AccountSetupViewModel setPassword = ViewModelProviders.of(second, second.viewModelFactory).get(AccountSetupViewModel.class);
        setPassword.getSearchText().setValue("Newpass1!");
        shadowOf(Looper.getMainLooper()).idle();
        ActionViewModel save = (ActionViewModel) setPassword.getState();
        save.reset();
        // the new password is set and the user signed in with it before the button shows success
        waitFor(() -> StatefulViewModel.States.SUCCESS.equals(save.getState().getValue()));
        assertNull(server.state().mailedCode("driver@example.com"));
        // the button's success animation ends by setting FAILURE, which releases the result
        save.setState(StatefulViewModel.States.FAILURE);
        waitFor(() -> setPassword.uiState.getValue() == Placeholder.Unknown.INSTANCE);

        assertSame(Placeholder.Unknown.INSTANCE, setPassword.uiState.getValue());
        assertNull(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.userRepositoryProvider.get()
                .login(new Email("driver@example.com"), "Newpass1!").blockingGet());
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
