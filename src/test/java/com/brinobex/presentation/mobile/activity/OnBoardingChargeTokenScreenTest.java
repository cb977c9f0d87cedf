package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;
import app.ui.binding.ThreeButtonBindingBase;


import io.reactivex.schedulers.Schedulers;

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
 * The onboarding step after sign-up, opened from the Application against the backend stand-in: a
 * user whose charge card belongs to a provider of the partner recharge app (isSupportedByApp) is
 * sent on to the alert page, and "sign out" logs the user out and closes the step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class OnBoardingChargeTokenScreenTest {

    private BackendStandInServer server;
    /**
     * Dependency graph of the running Application; setup calls and the final logged-in check both
     * go through it, so they see the same repositories.
     */
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("PRN-1", "RF01", "brinobex", "BrinoBex", false);
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The login must end with a null result; anything else fails setup before the card is
        // added.
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // "PRN-1" matches the printable card seeded above; the call runs on the io scheduler and
        // blockingGet holds setup until it completes.
        app.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aPartnerCardHolderGetsTheAlertAndSignOutClosesTheStep() {
        OnBoardingChargeTokenActivity activity = Robolectric.buildActivity(OnBoardingChargeTokenActivity.class).setup().get();
        // peek leaves the started intent in place, so the get below still returns it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NewAlertActivity.class.getName(), next.getComponent().getClassName());

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The layout's binding hangs on the first child of the content frame; its sign-out action
        // is performed directly rather than through a click.
        ThreeButtonBindingBase binding = DataBindingUtil.getBinding(content.getChildAt(0));
        binding.signOutButton.getActionRequired().perform();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // After sign-out, the first value of the logged-in stream must be false.
        assertFalse(app.isLoggedInProvider.get().stream().blockingFirst());
    }

    /**
     * Polls done, idling the main looper 50 ms per round, for at most 10 seconds of wall time; on
     * timeout it returns quietly, which is why each call is followed by its own assertion.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
