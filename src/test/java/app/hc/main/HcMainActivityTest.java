package app.hc.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.main.HCMoreFragment;
import com.brinobex.presentation.hc.main.HCMyChargePointFragment;
import com.brinobex.presentation.hc.main.HcCpCardsFragment;
import com.brinobex.presentation.hc.main.sessions.HcSessionHistoryFragment;

import app.backend.standin.BackendStandInServer;
import app.testing.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home-charger host opens from the Application on the my-charge-point tab, and each tab of its
 * bottom navigation shows its fragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HcMainActivityTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        // The HC graph reads the encrypted preferences.
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Fragment shownTab(HcMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        assertNotNull("the tabs' nav host", host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void select(HcMainActivity activity, int tab) {
        activity.binding.navigation.setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theHostOpensAndEachTabShowsItsFragment() {
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(shownTab(activity) instanceof HCMyChargePointFragment);

        select(activity, R.id.hc_cards);
        assertTrue(shownTab(activity) instanceof HcCpCardsFragment);
        select(activity, R.id.hc_sessions);
        assertTrue(shownTab(activity) instanceof HcSessionHistoryFragment);
        select(activity, R.id.hc_more);
        assertTrue(shownTab(activity) instanceof HCMoreFragment);
        select(activity, R.id.hc_my_charge_point);
        assertTrue(shownTab(activity) instanceof HCMyChargePointFragment);
    }
}
