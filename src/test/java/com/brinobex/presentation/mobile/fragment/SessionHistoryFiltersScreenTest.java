package com.brinobex.presentation.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.backend.standin.BackendStandInServer;
import app.business.items.ChargeTokenListItem;
import app.charging.dao.ChargeCardDao;
import app.charging.session.ItemsOptional;
import app.charging.session.LanleViaResult;
import app.charging.session.TokenId;
import app.charging.ui.ChargeCardListView;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;

import entity.model.ChargeCardEntity;

import io.reactivex.Observable;

import java.time.Duration;
import java.util.Arrays;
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
 * The session history filters screen opened from the Application lists the signed-in customer's
 * charge cards; Done stores the chosen filter and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SessionHistoryFiltersScreenTest {

    private BackendStandInServer server;
    private AppComponent component;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        component = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        ChargeCardDao dao = component.databaseProvider.get().userDao();
        // Room refuses the main thread.
        Thread writer = new Thread(() -> dao.saveAll(Arrays.asList(new ChargeCardEntity(new TokenId("3"), "Partner card",
                "rfid-3", "NL-3", null, "Athlon", "Athlon", "public", false, null, false, null, null))));
        writer.start();
        writer.join();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
    }

    private static boolean listsCard(ChargeCardListView view) {
        for (int i = 0; i < view.adapter.getItemCount(); i++) {
            if (view.adapter.delegate.getItem(i) instanceof ChargeTokenListItem) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void doneStoresTheFilterAndCloses() {
        SessionHistoryFiltersActivity activity = Robolectric.buildActivity(SessionHistoryFiltersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SessionHistoryFiltersActivity.class)).setup().get();
        SessionHistoryFiltersFragment fragment = (SessionHistoryFiltersFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ChargeCardListView view = (ChargeCardListView) fragment.presenter.view;
        waitFor(() -> listsCard(view));
        assertTrue("the customer's card is listed", listsCard(view));

        shadowOf(activity).clickMenuItem(R.id.action_done);
        waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        ItemsOptional cards = component.lanleViaSourceProvider.get().getLanleVia().blockingFirst();
        // The filter may land after the screen has closed.
        LanleViaResult[] stored = new LanleViaResult[1];
        waitFor(() -> (stored[0] = component.preferenceRepositoryProvider.get().observeLanleVia(Observable.just(cards))
                .blockingFirst()) instanceof LanleViaResult.Present);
        assertEquals(1, ((LanleViaResult.Present) stored[0]).getLanleVia().size());
    }
}
