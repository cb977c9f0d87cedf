package app.hc.main;

import static org.junit.Assert.assertEquals;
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
import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.Flow;
import app.core.BusinessApplication;
import app.di.component2.HcGraph;
import app.firmware.update.BluetoothDeviceRegistry;
import app.home.chargepoint.viewmodel.ChargePointViewModel;
import app.ble.banner.BleStateBannerFragment;
import app.home.chargepoint.viewmodel.MainViewModel;
import app.testing.AndroidKeyStoreStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The home-charger host opens from the Application on the my-charge-point tab with the Bluetooth
 * banner above it; each tab of its bottom navigation shows its fragment, injected with its view
 * model; and a tab chosen in the shared view model is selected in the bottom navigation.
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
        BluetoothDeviceRegistry.INSTANCE.onDisconnected();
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
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BleStateBannerFragment.class.getName()));
        assertNotNull(((HCMyChargePointFragment) shownTab(activity)).viewModel);

        select(activity, R.id.hc_cards);
        assertNotNull(((HcCpCardsFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_sessions);
        assertNotNull(((HcSessionHistoryFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_more);
        assertNotNull(((HCMoreFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_my_charge_point);
        assertTrue(shownTab(activity) instanceof HCMyChargePointFragment);
    }

    @Test
    public void aTabChosenInTheViewModelIsSelected() {
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.viewModel.selectTab(MainViewModel.HcTab.TabThird.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.hc_cards, activity.binding.navigation.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof HcCpCardsFragment);

        activity.viewModel.selectTab(MainViewModel.HcTab.TabSecond.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.hc_sessions, activity.binding.navigation.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof HcSessionHistoryFragment);
    }

    /** Gives the app a connected and authorized charger stand-in, as HcFlowsOpenTest does. */
    private static HomeChargerStandIn connectCharger() throws Exception {
        HomeChargerStandIn charger = new HomeChargerStandIn("ble-token-1", "1.4.2", 185);
        ChargerLink.connectAndAuthorize(charger, "ble-token-1", "00:11:22:33:44:99");
        assertTrue(charger.isAuthorized());
        HcGraph.of(((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent)
                .cpConnectionProvider.get().reset();
        return charger;
    }

    /**
     * My charge point: with the charger connected and a cable plugged in, the tab follows the
     * charger's state; its start/stop button starts a charge on the charger and, once the charger
     * reports it charging, stops it again.
     */
    @Test
    public void myChargePointStartsAndStopsChargingOnTheCharger() throws Exception {
        HomeChargerStandIn charger = connectCharger();
        charger.setPluggedIn(true);
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HCMyChargePointFragment tab = (HCMyChargePointFragment) shownTab(activity);
        ChargerLink.await(() -> tab.viewModel.currentChargingState == Flow.FlowState.Running.Begun.INSTANCE);

        tab.viewModel.onStartStopClicked(ChargePointViewModel.AccessPreferenceState.NoAccessPreference.INSTANCE);
        ChargerLink.await(charger::isCharging);
        ChargerLink.await(() -> tab.viewModel.currentChargingState == Flow.FlowState.Running.Paused.Resumed.INSTANCE);

        tab.viewModel.onStartStopClicked(ChargePointViewModel.AccessPreferenceState.NoAccessPreference.INSTANCE);
        ChargerLink.await(() -> !charger.isCharging());
        assertFalse(tab.viewModel.getErrorLive().getValue() == Boolean.TRUE);
    }
}
