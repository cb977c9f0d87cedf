package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.business.details.AddChargeCardViewModel;
import app.charging.session.ItemsOptional;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.Screens;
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
 * Adding a charge card on the add-card screen opened from the Application, against the backend
 * stand-in: the typed printed number is looked up, and registering a card that needs no payment
 * account adds it to the signed-in user's cards.
 */
@RunWith(RobolectricTestRunner.class)
public class AddChargeCardScreenTest {

    private BackendStandInServer server;
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addPrintableCard("123456789", "RF01", "newmotion_business", "NewMotion Business", false);
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aLookedUpCardIsAddedToTheUsersCards() {
        AddChargeCardActivity activity = Robolectric.buildActivity(AddChargeCardActivity.class).setup().get();
        AddChargeCardViewModel viewModel = ViewModelProviders.of(activity, activity.viewModelFactory).get(AddChargeCardViewModel.class);

        viewModel.onPrintedNumberChanged("123456789");
        waitFor(() -> viewModel.getChargeCard() != null);
        viewModel.onRegisterClick(new Object());
        waitFor(() -> viewModel.getAddChargeCardResult().getValue() != null);

        assertSame(AddChargeCardViewModel.AddResult.Success.INSTANCE, viewModel.getAddChargeCardResult().getValue());
        ItemsOptional cards = app.chargeCardRepositoryProvider.get().getLanleVia().blockingFirst();
        assertTrue(String.valueOf(cards), cards instanceof ItemsOptional.Present && !((ItemsOptional.Present) cards).items.isEmpty());
    }

    @Test
    public void anUnknownPrintedNumberShowsCardNotFound() {
        AddChargeCardActivity activity = Robolectric.buildActivity(AddChargeCardActivity.class).setup().get();
        android.widget.EditText number = activity.findViewById(R.id.charge_card_number);
        number.setText("999999999");
        String notFound = activity.getString(R.string.tle_token_not_found);
        Screens.waitFor(() -> Forms.shown(activity, notFound) != null);

        assertTrue(Forms.shown(activity, notFound) != null);
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
