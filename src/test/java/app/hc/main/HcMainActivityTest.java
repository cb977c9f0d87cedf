/*
 * Drives HcMainActivity in Robolectric against a BackendStandInServer started in setUp and closed
 * in tearDown. Tests that need a charger either call connectCharger, which links and authorizes a
 * HomeChargerStandIn before the activity starts, or create a signed-in owner and a charger in
 * range, so the host connects by itself. shownTab reads the nav host's primary fragment, and Forms
 * taps texts and views as a user would. Waits go through ChargerLink.await or Screens.waitFor
 * while the charger answers. Helpers chain: emptySchedules, newSchedule, scheduleFlow, pickTime
 * and chooseDays walk the schedule flow, and sessionsTab, filter and texts read the session list.
 */
package app.hc.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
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

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;
import com.brinobex.presentation.hc.cp_management.access_preferences.HcChargePointAccessPreferenceFragment;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerDialogFragment;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerResettingFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;
import com.brinobex.presentation.hc.faq_legal.HcFaqsLegalFragment;
import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;
import com.brinobex.presentation.hc.activate_cp.GalriZoInsertTokenDialogFragment;
import app.time.duration.Email;
import com.brinobex.presentation.hc.scheduling.HcChargingSchedulesFragment;
import com.brinobex.presentation.hc.scheduling.HcCreateEditScheduleFlowActivity;
import com.brinobex.presentation.hc.scheduling.HcScheduleDaysOfWeekFragment;
import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;
import app.flow.ChargingSchedulesViewModel;

import app.backend.standin.BackendStandInServer;
import app.chargepoint.usecase.Refresher;
import app.ble.uuid.CharacteristicNames.ChargingControlService;
import app.charging.ui.SessionsView;
import com.brinobex.presentation.hc.main.sessions.HcSessionsHistoryFilterFragment;
import app.ble.standin.ChargerLink;
import app.ble.standin.HomeChargerStandIn;
import app.chargepoint.usecase.Flow;
import app.core.BusinessApplication;
import app.di.component2.HcGraph;
import app.ble.banner.BleStateBannerFragment;
import app.home.chargepoint.viewmodel.MainViewModel;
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

/**
 * The home-charger host opens from the Application on the my-charge-point tab with the Bluetooth
 * banner above it; each tab of its bottom navigation shows its fragment, injected with its view
 * model; and a tab chosen in the shared view model is selected in the bottom navigation.
 */
@RunWith(RobolectricTestRunner.class)
public class HcMainActivityTest {

    /**
     * One server per test, created in setUp and closed in tearDown.
     */
    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        // The HC graph reads the encrypted preferences.
        AndroidKeyStoreStandIn.install();
        // Started before any activity, so the app's first backend call already reaches it.
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        // The charger link is released before the server closes, so neither outlives the test.
        ChargerLink.release();
        server.close();
    }

    private static Fragment shownTab(HcMainActivity activity) {
        // The tabs live in the nav_host fragment; its primary navigation fragment is the
        // destination on screen, including screens reached from a tab.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        assertNotNull("the tabs' nav host", host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps the tab in the bottom navigation. */
    private static void select(HcMainActivity activity, int tab) {
        // Taps the menu item's view, found by the tab id, rather than calling setSelectedItemId,
        // so the tap goes through the navigation's own listener.
        Forms.tap(activity.binding.navigation.findViewById(tab));
    }

    @Test
    public void theHostOpensAndEachTabShowsItsFragment() {
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        // Idles the main looper so the posted fragment work runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // The banner is found by the tag equal to its class name.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(BleStateBannerFragment.class.getName()));
        // A non-null viewModel shows that the tab's fragment was injected.
        assertNotNull(((HCMyChargePointFragment) shownTab(activity)).viewModel);

        select(activity, R.id.hc_cards);
        assertNotNull(((HcCpCardsFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_sessions);
        assertNotNull(((HcSessionHistoryFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_more);
        assertNotNull(((HCMoreFragment) shownTab(activity)).viewModel);
        select(activity, R.id.hc_my_charge_point);
        // Coming back to the first tab shows its fragment again.
        assertTrue(shownTab(activity) instanceof HCMyChargePointFragment);
    }

    @Test
    public void aTabChosenInTheViewModelIsSelected() {
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // TabThird is expected to select hc_cards, and TabSecond below hc_sessions; idling after
        // each call lets the selection reach the navigation.
        activity.viewModel.selectTab(MainViewModel.HcTab.TabThird.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.hc_cards, activity.binding.navigation.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof HcCpCardsFragment);

        activity.viewModel.selectTab(MainViewModel.HcTab.TabSecond.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.hc_sessions, activity.binding.navigation.getSelectedItemId());
        assertTrue(shownTab(activity) instanceof HcSessionHistoryFragment);
    }

    /**
     * My charge point of a signed-in user whose account holds no charger: the backend has no
     * serial for it, so the tab shows the one row "Activate your charge point", which opens the
     * activation flow on its identity-code step.
     */
    @Test
    public void theActivateRowOfAUserWithoutAChargerOpensTheActivationFlow() throws Exception {
        // A user with no charger activation, so the backend has no serial for the account.
        server.state().addUser("owner@example.com", "secret", "Olga", "Owner");
        // The login result is expected to be null.
        assertEquals(null, ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent
                .userRepositoryProvider.get().login(new Email("owner@example.com"), "secret").blockingGet());
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        String activate = activity.getString(R.string.hc_activate_your_cp_button_title);
        // Waits until a view with the activate text is shown.
        Screens.waitFor(() -> Forms.shown(activity, activate) != null);

        // the button takes taps 100 ms after it is shown
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        Forms.tap(activity, activate);
        // Robolectric records the started intent instead of launching it, so the test takes it and
        // builds the flow activity from it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivateChargePointFlowActivity.class.getName(), started.getComponent().getClassName());
        ActivateChargePointFlowActivity flow = Robolectric.buildActivity(ActivateChargePointFlowActivity.class, started).setup().get();
        NavHostFragment host = (NavHostFragment) flow.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The flow's first fragment must be the insert-token step.
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof GalriZoInsertTokenDialogFragment);
    }

    /**
     * Gives the app a connected and authorized charger stand-in, as HcFlowsOpenTest does, on a
     * firmware that has the new features (1.11.1.1 and up).
     */
    private static HomeChargerStandIn connectCharger() throws Exception {
        // The charger and connectAndAuthorize use the same token, so authorization succeeds; 1.12
        // is the firmware and 185 the MTU.
        HomeChargerStandIn charger = new HomeChargerStandIn("ble-token-1", "1.12", 185);
        ChargerLink.connectAndAuthorize(charger, "ble-token-1", "00:11:22:33:44:99");
        assertTrue(charger.isAuthorized());
        // Resets the app graph's charge point connection only after the charger is authorized.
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
        // The cable is plugged in before the activity starts, so the first state the tab reads
        // already has it.
        charger.setPluggedIn(true);
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HCMyChargePointFragment tab = (HCMyChargePointFragment) shownTab(activity);
        // Waits until the tab's charging state is Begun before any tap.
        ChargerLink.await(() -> tab.viewModel.currentChargingState == Flow.FlowState.Running.Begun.INSTANCE);
        // the tab takes the access preference a second after the serial
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // Start tap, then two waits: the charger reports charging, and the tab's state becomes
        // Resumed, after which the button offers stop.
        Forms.tap(activity, activity.getString(R.string.hc_start_charging));
        ChargerLink.await(charger::isCharging);
        ChargerLink.await(() -> tab.viewModel.currentChargingState == Flow.FlowState.Running.Paused.Resumed.INSTANCE);

        Forms.tap(activity, activity.getString(R.string.hc_stop_charging));
        ChargerLink.await(() -> !charger.isCharging());
        // Fails only when the error value is TRUE; null and FALSE both pass.
        assertFalse(tab.viewModel.getErrorLive().getValue() == Boolean.TRUE);
    }

    /**
     * Depth first, with the view itself checked before its children: returns the first view that
     * has click listeners, or null when none has.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The more tab of a host whose charger is connected, once the charger's features are checked. */
    private static HcMainActivity moreTabWithACharger() throws Exception {
        connectCharger();
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        select(activity, R.id.hc_more);
        HCMoreFragment more = (HCMoreFragment) shownTab(activity);
        ChargerLink.await(() -> more.viewModel.connectionStatus != null);
        return activity;
    }

    /**
     * The first RecyclerView under the fragment's view, found depth first; the cast expects the
     * fragment to hold one.
     */
    private static RecyclerView list(Fragment fragment) {
        return (RecyclerView) clickableList(fragment.requireView());
    }

    /**
     * Same walk as clickable, but it stops at the first RecyclerView.
     */
    private static View clickableList(View view) {
        if (view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * HC "More": with a charger whose firmware has the new features, the menu's rows lead to the
     * charging schedules, the charge point management and the FAQ and legal screens.
     */
    @Test
    public void theMoreMenuLeadsToSchedulesManagementAndFaq() throws Exception {
        HcMainActivity activity = moreTabWithACharger();
        // With the charger linked, the More tab's connection check ended in Refreshed.
        assertSame(Refresher.RefreshResult.Refreshed.INSTANCE, ((HCMoreFragment) shownTab(activity)).viewModel.connectionStatus);

        Forms.tap(activity, activity.getString(R.string.hc_charging_schedules));
        assertTrue(shownTab(activity) instanceof HcChargingSchedulesFragment);
        // Pops back to More and idles so the pop has finished before the next row is tapped.
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        Forms.tap(activity, activity.getString(R.string.hc_cp_management));
        assertTrue(shownTab(activity) instanceof HcChargePointManagementFragment);
        activity.navController.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        Forms.tap(activity, activity.getString(R.string.hc_faq));
        assertTrue(shownTab(activity) instanceof HcFaqsLegalFragment);
    }

    /**
     * HC FAQ and legal: the last row tells the app's version (the manifest's version name), and
     * the FAQ link opens the home charger's FAQ page in a browser.
     */
    @Test
    public void faqAndLegalShowsTheAppVersionAndOpensTheFaqPage() throws Exception {
        HcMainActivity activity = moreTabWithACharger();
        Forms.tap(activity, activity.getString(R.string.hc_faq));
        RecyclerView faq = list(shownTab(activity));
        // Waits until the first row has a view holder, since RecyclerView binds rows only once
        // laid out.
        Screens.waitFor(() -> faq.findViewHolderForAdapterPosition(0) != null);
        // The first row's clickable view is the FAQ link; tapping it starts the browser intent
        // checked below.
        Forms.tap(clickable(faq.findViewHolderForAdapterPosition(0).itemView));
        // Scrolls to the version row; its text carries the manifest's version name.
        assertNotNull(Forms.scrollTo(activity, "App version 1.0"));
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser intent's data is the FAQ address from resources.
        assertEquals(activity.getString(R.string.hc_faq_url), browser.getDataString());
    }

    /** Charge point management: its menu opens the cable lock flow and the reset flow. */
    @Test
    public void chargePointManagementOpensCableLockAndReset() throws Exception {
        HcMainActivity activity = moreTabWithACharger();
        Forms.tap(activity, activity.getString(R.string.hc_cp_management));
        HcChargePointManagementFragment management = (HcChargePointManagementFragment) shownTab(activity);
        // Waits until the management screen's accessSelection is Refreshed before its menu is
        // tapped.
        ChargerLink.await(() -> management.getViewModel().accessSelection == Refresher.RefreshResult.Refreshed.INSTANCE);

        Forms.tap(activity, activity.getString(R.string.hc_charge_cable_options));
        // Each row starts an activity; the intent is recorded, not launched, and only its class is
        // checked.
        assertEquals(RalraRenFlowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Forms.tap(activity, activity.getString(R.string.hc_reset_charger));
        assertEquals(HcResetChargerFlowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The Bluetooth banner's status line in the host. */
    private static TextView bannerText(HcMainActivity host) {
        // The banner is found by its class-name tag, and its status line is titleText of its
        // binding.
        return BleStateBannerFragment.getBinding((BleStateBannerFragment) host.getSupportFragmentManager()
                .findFragmentByTag(BleStateBannerFragment.class.getName())).titleText;
    }

    /**
     * Reset, from charge point management, with the charger the host connected to by itself: the
     * charger restarts and drops its Bluetooth link, the banner tells there is no connection, and
     * its Retry connects and authorizes again; a schedule saved then reaches the charger.
     */
    @Test
    public void afterAResetTheBannersRetryConnectsAgainAndASavedScheduleReachesTheCharger() throws Exception {
        // The same setup as HcMainActivityScreens: an activated charger on a signed-in account,
        // put in range with location allowed and Bluetooth on, so the host finds and authorizes it
        // without connectCharger.
        server.state().addChargerActivation("ABC-123", "SN-0001", "Home 22");
        server.state().activateChargePoint(server.state().addUser("owner@example.com", "secret", "Olga", "Owner"), "ABC-123");
        assertEquals(null, ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent
                .userRepositoryProvider.get().login(new Email("owner@example.com"), "secret").blockingGet());
        HomeChargerStandIn charger = new HomeChargerStandIn(server.state().chargerToken("SN-0001"), "1.12", 185);
        ChargerLink.inRange(charger, "00:11:22:33:44:55");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.bluetooth.BluetoothManager.class).getAdapter())
                .setEnabled(true);
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        String connected = activity.getString(R.string.hc_ble_state_connected);
        // Waits for both the charger's authorization and the banner's Connected text.
        ChargerLink.awaitAdvertising("SN-0001", "00:11:22:33:44:55",
                () -> charger.isAuthorized() && connected.equals(bannerText(activity).getText().toString()));
        // the banner tells "Connected" for two seconds
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));

        select(activity, R.id.hc_more);
        Forms.tap(activity, activity.getString(R.string.hc_cp_management));
        HcChargePointManagementFragment management = (HcChargePointManagementFragment) shownTab(activity);
        ChargerLink.await(() -> management.getViewModel().accessSelection == Refresher.RefreshResult.Refreshed.INSTANCE);
        Forms.tap(activity, activity.getString(R.string.hc_reset_charger));
        // The reset flow is built from the intent that the management tap started.
        HcResetChargerFlowActivity reset = Robolectric.buildActivity(HcResetChargerFlowActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The reset flow's first fragment is the confirmation dialog; tapping its primary button
        // asks the charger to reset.
        tap(((HcResetChargerDialogFragment) ((NavHostFragment) reset.getSupportFragmentManager().findFragmentById(R.id.nav_host))
                .getChildFragmentManager().getFragments().get(0)).binding.primaryButton);
        // The charger counts resets; exactly one must reach it.
        ChargerLink.await(() -> charger.resets() == 1);
        // the resetting step tells the reset done once the charger has restarted, and Close closes the flow
        String done = activity.getString(R.string.hc_reset_charger_done);
        ChargerLink.await(() -> Forms.shown(reset, done) != null);
        HcResetChargerResettingFragment resetting = (HcResetChargerResettingFragment) ((NavHostFragment) reset.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host)).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(done, resetting.binding.txtMessage.getText().toString());
        // The Close button is enabled once the done message shows.
        assertSame(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE, resetting.binding.button.getState());
        tap(resetting.binding.button);
        // Close finishes only the reset flow; the host stays open.
        assertTrue(reset.isFinishing());
        assertFalse(activity.isFinishing());

        String noConnection = activity.getString(R.string.hc_ble_state_no_ble_connection);
        // Waits until the banner reports no connection after the charger drops its link.
        ChargerLink.await(() -> noConnection.equals(bannerText(activity).getText().toString()));
        // Taps the Retry link inside the banner's text.
        Forms.tapLink(bannerText(activity), activity.getString(R.string.hc_retry));
        // Reconnecting is done when the charger is authorized again and the banner again reads
        // Connected.
        ChargerLink.awaitAdvertising("SN-0001", "00:11:22:33:44:55",
                () -> charger.isAuthorized() && connected.equals(bannerText(activity).getText().toString()));

        Forms.tap(activity, activity.getString(R.string.hc_charging_schedules));
        HcChargingSchedulesFragment schedules = (HcChargingSchedulesFragment) shownTab(activity);
        // Waits for the empty state, so the schedule list has been read from the charger over the
        // new link.
        ChargerLink.await(() -> schedules.viewModel.getSchedulesLive().getValue() == ChargingSchedulesViewModel.ScheduleState.EmptySchedules.INSTANCE);
        HcScheduleSetupFragment setup = newSchedule(activity, schedules, 8, 12, "Monday");
        tap(setup.binding.btnSave);
        // The schedule flow finishes after the save.
        ChargerLink.await(setup.requireActivity()::isFinishing);
        // Monday 08:00, in seconds from Monday 00:00
        assertTrue(charger.schedules(), charger.schedules().contains("\"startPeriod\":28800"));
    }

    /**
     * Access preferences, from charge point management: the screen offers plug and charge and
     * charge cards; charge cards sets the charger to take cards only (and offers to add one), plug
     * and charge lets anyone charge again.
     */
    @Test
    public void accessPreferencesTappedReachTheCharger() throws Exception {
        HomeChargerStandIn charger = connectCharger();
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        select(activity, R.id.hc_more);
        Forms.tap(activity, activity.getString(R.string.hc_cp_management));
        HcChargePointManagementFragment management = (HcChargePointManagementFragment) shownTab(activity);
        ChargerLink.await(() -> management.getViewModel().accessSelection == Refresher.RefreshResult.Refreshed.INSTANCE);
        Forms.tap(activity, activity.getString(R.string.hc_access_preference));
        Fragment preferences = shownTab(activity);
        assertTrue(preferences instanceof HcChargePointAccessPreferenceFragment);

        Forms.tap(activity, activity.getString(R.string.hc_charge_cards));
        // The charger keeps its access mode as the ordinal of ChargingAuthorizationMode, so the
        // wait compares with RFID's ordinal.
        ChargerLink.await(() -> charger.accessMode() == ChargingControlService.ChargingAuthorizationMode.RFID.ordinal());
        // Cards-only mode makes the screen offer to add a charging card.
        Screens.waitFor(() -> Forms.shown(activity, activity.getString(R.string.hc_add_charging_card)) != null);
        assertNotNull(Forms.shown(activity, activity.getString(R.string.hc_add_charging_card)));
        Forms.tap(activity, activity.getString(R.string.hc_plug_and_charge));
        // Choosing Plug and Charge sets the charger's mode back.
        ChargerLink.await(() -> charger.accessMode() == ChargingControlService.ChargingAuthorizationMode.PLUGANDCHARGE.ordinal());
    }
    /** Lays the view out on a phone's screen, then gives the texts of the views under it with this id. */
    private static java.util.List<String> texts(View root, int id) {
        // Measures exactly 1080 by 1920 and lays the view out, so a RecyclerView under it has
        // bound its visible rows before they are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        java.util.List<String> found = new java.util.ArrayList<>();
        // Texts are collected depth first, so they come in the order the rows are shown.
        collect(root, id, found);
        return found;
    }

    private static void collect(View view, int id, java.util.List<String> found) {
        // Only TextViews with the id are taken; the walk goes through all children either way.
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /** The sessions tab of a connected charger that holds the given sessions, once it lists them. */
    private static HcSessionHistoryFragment sessionsTab(HcMainActivity activity, int sessions) throws Exception {
        select(activity, R.id.hc_sessions);
        HcSessionHistoryFragment tab = (HcSessionHistoryFragment) shownTab(activity);
        // Waits until the list shows one time text per session.
        ChargerLink.await(() -> texts(list(tab), R.id.txt_time).size() == sessions);
        return tab;
    }

    /**
     * HC session history: the sessions tab of a connected charger that holds two finished sessions
     * (on two days, of one and two hours) reads them from the charger and lists one day row for
     * each, newest first, with their durations.
     */
    @Test
    public void theSessionsTabListsTheSessionsStoredOnTheCharger() throws Exception {
        HcMainActivity activity = withTwoSessions();
        HcSessionHistoryFragment sessions = sessionsTab(activity, 2);

        assertEquals(2, list(sessions).getAdapter().getItemCount());
        // The newer session, 1700207200 − 1700200000 = 7200 s = 120 min, comes before the older
        // one of 3600 s = 60 min.
        assertEquals(java.util.Arrays.asList("120 min", "60 min"), texts(list(sessions), R.id.txt_time));
    }

    /** The home charger screen of a connected charger holding two finished sessions, of one and two hours on two days. */
    private static HcMainActivity withTwoSessions() throws Exception {
        HomeChargerStandIn charger = connectCharger();
        // Both sessions are on one card: the first of 3600 s and the second of 7200 s.
        charger.addSession("1", "04A1B2C3", 1700000000L, 1700003600L, 1000L, 8000L);
        charger.addSession("2", "04A1B2C3", 1700200000L, 1700207200L, 8000L, 20000L);
        return Robolectric.buildActivity(HcMainActivity.class).setup().get();
    }

    private static HcSessionsHistoryFilterFragment openFilter(HcMainActivity activity, HcSessionHistoryFragment sessions) {
        // The filter button belongs to the SessionsView binding; tapping it brings the filter
        // screen into the tab's nav host.
        Forms.tap(((SessionsView) sessions.hcSessionHistoryView).getBinding().filterButton);
        return (HcSessionsHistoryFilterFragment) shownTab(activity);
    }

    /** Opens the filter screen from the sessions tab, taps these rows and applies: the tab shows again. */
    private static HcSessionHistoryFragment filter(HcMainActivity activity, HcSessionHistoryFragment sessions, String... rows) {
        HcSessionsHistoryFilterFragment filter = openFilter(activity, sessions);
        for (String row : rows) {
            // Each row is scrolled into view and then tapped, which switches it on or off.
            Forms.scrollTo(activity, row);
            Forms.tap(activity, row);
        }
        // Applying takes the tab back to the session list, which is returned.
        tap(filter.binding.applyButton);
        return (HcSessionHistoryFragment) shownTab(activity);
    }

    /**
     * The sessions filter: the tab's filter button opens the filter screen; choosing one charge card
     * (Plug and Charge and all cards taken off) and applying lists only that card's sessions, and
     * then choosing Plug and Charge alone lists only the sessions without a card.
     */
    @Test
    public void theSessionsFilterListsOnlyTheChosenCardsOrTypesSessions() throws Exception {
        HomeChargerStandIn charger = connectCharger();
        charger.addSession("1", "04A1B2C3", 1700000000L, 1700003600L, 1000L, 8000L);
        charger.addSession("2", "05B2C3D4", 1700200000L, 1700207200L, 8000L, 20000L);
        // The third session lasts 1700301800 − 1700300000 = 1800 s and is the one listed as 30 min
        // under Plug and Charge alone.
        charger.addSession("3", "FFFFFFFF", 1700300000L, 1700301800L, 20000L, 23000L);
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        HcSessionHistoryFragment sessions = sessionsTab(activity, 3);

        // Switches Plug and Charge and All charge cards off and the one card on, leaving the 60
        // min session.
        HcSessionHistoryFragment cardOnly = filter(activity, sessions, "Plug and Charge", "All charge cards", "04A1B2C3");
        ChargerLink.await(() -> texts(list(cardOnly), R.id.txt_time).equals(java.util.Arrays.asList("60 min")));
        assertEquals(java.util.Arrays.asList("Charge card 04A1B2C3"), texts(list(cardOnly), R.id.txt_session_type));

        // Switches the card off and Plug and Charge back on, leaving only the 30 min session.
        HcSessionHistoryFragment typeOnly = filter(activity, cardOnly, "04A1B2C3", "Plug and Charge");
        ChargerLink.await(() -> texts(list(typeOnly), R.id.txt_time).equals(java.util.Arrays.asList("30 min")));
        assertEquals(java.util.Arrays.asList("Plug and Charge"), texts(list(typeOnly), R.id.txt_session_type));
    }

    /**
     * The sessions filter's custom period: a start date picked before the default end date can be
     * applied, and the tab then lists only the sessions since that day.
     */
    @Test
    public void aCustomPeriodFromAPickedStartDateListsTheSessionsSince() throws Exception {
        HcMainActivity activity = withTwoSessions();
        HcSessionHistoryFragment sessions = sessionsTab(activity, 2);

        HcSessionsHistoryFilterFragment filter = openFilter(activity, sessions);
        String custom = activity.getString(R.string.hc_session_history_filter_date_range_custom_period);
        Forms.scrollTo(activity, custom);
        Forms.tap(activity, custom);
        // Tapping the start date opens a DatePickerDialog, read as the latest dialog.
        Forms.tap(activity.findViewById(R.id.txt_start_date));
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The picked day falls between the starts of the two sessions, so only the two-hour
        // session is listed afterwards.
        picker.updateDate(2023, java.util.Calendar.NOVEMBER, 16);
        Forms.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        tap(filter.binding.applyButton);

        HcSessionHistoryFragment since = (HcSessionHistoryFragment) shownTab(activity);
        ChargerLink.await(() -> texts(list(since), R.id.txt_time).equals(java.util.Arrays.asList("120 min")));
        assertEquals(java.util.Arrays.asList("120 min"), texts(list(since), R.id.txt_time));
    }

    /** Taps a home-charger button as a user does, a moment after the screen changed: it must be enabled. */
    private static void tap(com.brinobex.ui_components.views.HcPrimaryButtonView button) {
        // Idles 300 ms so a button that takes taps only a moment after it is shown accepts this
        // one; the tap goes to the inner view, child 0 of child 0.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Forms.tap(((ViewGroup) button.getChildAt(0)).getChildAt(0));
    }

    /** The time picker that the schedule screen opened: the user sets the time and confirms it. */
    private static void pickTime(int hour, int minute) {
        // The latest dialog is the one the time row just opened; its time is set and confirmed
        // with the positive button.
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        Forms.tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** The step the schedule flow shows now. */
    private static Fragment shownStep(HcCreateEditScheduleFlowActivity flow) {
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) flow.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        java.util.List<Fragment> shown = host.getChildFragmentManager().getFragments();
        // The last fragment in the nav host's list is taken as the step on screen.
        return shown.get(shown.size() - 1);
    }

    /** The schedule flow that the schedules screen has started, on its setup step. */
    private static HcScheduleSetupFragment scheduleFlow(HcMainActivity activity) {
        // The schedules screen starts the flow by intent, which Robolectric only records; the flow
        // is built from it and opens on the setup step.
        Intent started = shadowOf(activity).getNextStartedActivity();
        HcCreateEditScheduleFlowActivity flow = Robolectric.buildActivity(HcCreateEditScheduleFlowActivity.class, started).setup().get();
        return (HcScheduleSetupFragment) shownStep(flow);
    }

    /** Chooses the days on the days step (by their names) and confirms them. */
    private static HcScheduleSetupFragment chooseDays(HcScheduleSetupFragment setup, String... dayNames) {
        // The days step runs in the same flow activity; tapping a day name toggles it, and
        // confirming returns to the setup step.
        HcCreateEditScheduleFlowActivity flow = (HcCreateEditScheduleFlowActivity) setup.requireActivity();
        Forms.tap(flow, flow.getString(R.string.hc_charging_schedule_days));
        HcScheduleDaysOfWeekFragment days = (HcScheduleDaysOfWeekFragment) shownStep(flow);
        for (String day : dayNames) {
            Forms.tap(flow, day);
        }
        tap(days.binding.confirmButton);
        return (HcScheduleSetupFragment) shownStep(flow);
    }

    /** From the More tab of a connected charger to its charging schedules, while it holds none. */
    private static HcChargingSchedulesFragment emptySchedules(HcMainActivity activity) throws Exception {
        select(activity, R.id.hc_more);
        HCMoreFragment more = (HCMoreFragment) shownTab(activity);
        // Waits until the More tab's connection check is done before opening the schedules.
        ChargerLink.await(() -> more.viewModel.connectionStatus != null);
        Forms.tap(activity, activity.getString(R.string.hc_charging_schedules));
        HcChargingSchedulesFragment schedules = (HcChargingSchedulesFragment) shownTab(activity);
        // Waits for the empty state before a schedule is added.
        ChargerLink.await(() -> schedules.viewModel.getSchedulesLive().getValue() == ChargingSchedulesViewModel.ScheduleState.EmptySchedules.INSTANCE);
        return schedules;
    }

    /** Adds a schedule on the schedules screen: its start and end hour, then its days; not saved yet. */
    private static HcScheduleSetupFragment newSchedule(HcMainActivity activity, HcChargingSchedulesFragment schedules,
                                                       int start, int end, String... dayNames) {
        // Checks that the icon shows the add label before tapping it.
        Forms.assertWordOn(schedules.binding.icon, activity.getString(R.string.hc_charging_schedule_add));
        Forms.tap(schedules.binding.icon);
        HcScheduleSetupFragment setup = scheduleFlow(activity);
        // Start time first, then end time, each set through its picker, then the days.
        Forms.tap(setup.requireActivity(), activity.getString(R.string.hc_charging_schedule_start_time));
        pickTime(start, 0);
        Forms.tap(setup.requireActivity(), activity.getString(R.string.hc_charging_schedule_end_time));
        pickTime(end, 0);
        return chooseDays(setup, dayNames);
    }

    /**
     * Charging schedules, from the More tab: a schedule created with its start, end and days is
     * written to the charger and listed; one that overlaps it shows the overlap error and can't be
     * saved; the listed one is opened, its end changed and saved, and the charger and the list
     * follow.
     */
    @Test
    public void schedulesAreCreatedCheckedForOverlapAndEdited() throws Exception {
        HomeChargerStandIn charger = connectCharger();
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        HcChargingSchedulesFragment schedules = emptySchedules(activity);

        // Monday and Tuesday, 08:00 to 12:00
        HcScheduleSetupFragment setup = newSchedule(activity, schedules, 8, 12, "Monday", "Tuesday");
        // The chosen days are joined with a comma and a space.
        assertEquals("Monday, Tuesday", setup.binding.txtDaysValue.getText().toString());
        tap(setup.binding.btnSave);
        ChargerLink.await(setup.requireActivity()::isFinishing);
        // Waits until the list shows the new schedule as one row.
        ChargerLink.await(() -> texts(schedules.binding.recyclerView, R.id.txt_time).equals(java.util.Arrays.asList("08:00 - 12:00")));
        assertEquals(java.util.Arrays.asList("Monday, Tuesday"), texts(schedules.binding.recyclerView, R.id.txt_days));
        // Monday 08:00 and Tuesday 12:00, in seconds from Monday 00:00
        assertTrue(charger.schedules(), charger.schedules().contains("\"startPeriod\":28800") && charger.schedules().contains("\"startPeriod\":129600"));

        // Monday 10:00 to 14:00 overlaps it
        HcScheduleSetupFragment overlapping = newSchedule(activity, schedules, 10, 14, "Monday");
        // Choosing Monday, shared with the saved schedule, shows the overlap alert right away.
        android.app.AlertDialog error = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.hc_charging_schedule_add_overlapping_schedule_message),
                shadowOf(error).getMessage().toString());
        Forms.tap(error.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // After the alert, the save button's inner view stays disabled.
        assertFalse(((ViewGroup) overlapping.binding.btnSave.getChildAt(0)).getChildAt(0).isEnabled());
        Forms.tap(overlapping.requireActivity(), activity.getString(R.string.hc_cancel));
        // Cancel finishes the flow without saving.
        assertTrue(overlapping.requireActivity().isFinishing());

        // the listed schedule now ends at 13:00
        Forms.tap(activity, "08:00 - 12:00");
        // Tapping the listed row opens the flow with the saved values in it.
        HcScheduleSetupFragment edit = scheduleFlow(activity);
        assertEquals("08:00", edit.binding.txtStartTimeValue.getText().toString());
        Forms.tap(edit.requireActivity(), activity.getString(R.string.hc_charging_schedule_end_time));
        pickTime(13, 0);
        tap(edit.binding.btnSave);
        ChargerLink.await(edit.requireActivity()::isFinishing);
        ChargerLink.await(() -> texts(schedules.binding.recyclerView, R.id.txt_time).equals(java.util.Arrays.asList("08:00 - 13:00")));
        // 133200 s is 24 h + 13 h, Tuesday 13:00, and it replaces 129600 s, Tuesday 12:00.
        assertTrue(charger.schedules(), charger.schedules().contains("\"startPeriod\":133200") && !charger.schedules().contains("\"startPeriod\":129600"));
    }

    /**
     * Editing a schedule: the end time the user changed stays when they go on to the days step
     * and come back to the form.
     */
    @Test
    public void anEditedScheduleKeepsItsNewEndTimeAfterTheDaysStep() throws Exception {
        connectCharger();
        HcMainActivity activity = Robolectric.buildActivity(HcMainActivity.class).setup().get();
        HcChargingSchedulesFragment schedules = emptySchedules(activity);
        HcScheduleSetupFragment setup = newSchedule(activity, schedules, 8, 12, "Monday");
        tap(setup.binding.btnSave);
        ChargerLink.await(setup.requireActivity()::isFinishing);
        ChargerLink.await(() -> texts(schedules.binding.recyclerView, R.id.txt_time).equals(java.util.Arrays.asList("08:00 - 12:00")));

        Forms.tap(activity, "08:00 - 12:00");
        HcScheduleSetupFragment edit = scheduleFlow(activity);
        Forms.tap(edit.requireActivity(), activity.getString(R.string.hc_charging_schedule_end_time));
        pickTime(13, 0);
        // Tuesday is toggled on the days step; the form that comes back must still show the edited
        // end, 13:00.
        HcScheduleSetupFragment back = chooseDays(edit, "Tuesday");
        assertEquals("13:00", back.binding.txtEndTimeValue.getText().toString());
    }
}
