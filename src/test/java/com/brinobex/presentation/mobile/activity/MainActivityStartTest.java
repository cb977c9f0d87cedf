package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.backend.standin.BackendStandInServer;
import app.business.details.CoBrandingViewModel;
import app.charging.session.Coordinate;
import app.testing.Forms;
import app.testing.Screens;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.fragment.FavouritesFragment;
import com.brinobex.presentation.mobile.fragment.MapFragment;
import com.brinobex.presentation.mobile.fragment.NearbyFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * MainActivity's start from the Application: the activity and its first tab are injected, the
 * nearby tab shows with its view model and is tracked by its screen name, the co-brand logo is
 * hidden for a signed-out user, and tapping the favourites tab in the bottom navigation shows it
 * and tracks it (a favourite location is listed there), and tapping the map tab shows it with its
 * map and session view models. A start without the location permission asks for it: denied, the
 * list says why; allowed from the app settings, the list shows the nearby location.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class MainActivityStartTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static Fragment shownTab(MainActivity activity) {
        // The host is found by the nav_host id; its child fragment manager's primary navigation
        // fragment is the destination now shown.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The screen names tracked so far, in order. */
    private static List<String> trackedScreens() {
        List<String> screens = new ArrayList<>();
        // Only events named current_screen count; their screen_name parameters are collected in
        // logging order, so an index taken before an action points at the first screen tracked
        // after it.
        for (FirebaseAnalytics.Event event : FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getEvents()) {
            if (event.name.equals("current_screen")) {
                screens.add(event.params.getString("screen_name"));
            }
        }
        return screens;
    }

    @Test
    public void startsOnTheNearbyTabAndSwitchesToFavourites() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        NearbyFragment nearby = (NearbyFragment) shownTab(activity);
        assertNotNull(nearby.viewModel);
        assertTrue(trackedScreens().contains("list"));
        // A signed-out user has no charge card and no company code: no co-brand logo.
        assertEquals(CoBrandingViewModel.ViewState.Hidden.INSTANCE, awaitState(nearby.currentCobrandViewModel));

        // Remembers how many screens were tracked so far; get(tracked) is then the first one
        // tracked after the tap, e.g. with two tracked before, the third entry.
        int tracked = trackedScreens().size();
        Forms.tap(activity, activity.getString(R.string.tab_favourites));
        FavouritesFragment favourites = (FavouritesFragment) shownTab(activity);
        assertNotNull(favourites.viewModel);
        assertEquals("favorites", trackedScreens().get(tracked));
        // The co-branding view model belongs to the activity, so the tabs share it.
        assertSame(nearby.currentCobrandViewModel, favourites.currentCobrandViewModel);
    }

    @Test
    public void aStartWithoutTheLocationPermissionAsksForItAndTheNearbyListFollowsTheAnswer() {
        // Location 7 lies close to the simulated fix, so once the permission is granted the list
        // should show its address.
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3676);
        here.setLongitude(4.9041);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The user denies the location first: the list says why it is empty.
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);
        String why = activity.getString(R.string.no_location_permission);
        Screens.waitFor(() -> Forms.shown(activity, why) != null);
        assertNotNull(Forms.shown(activity, why));

        // Allowed from the app settings that the message leads to, the list measures from here.
        Forms.tap(activity, activity.getString(R.string.settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Skips started intents until the app-details settings one, since the started activities
        // are queued in the order they were started.
        while (!Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(settings.getAction())) {
            // the screen the signed-out start opens comes first
            settings = shadowOf(activity).getNextStartedActivity();
        }
        // The permissions are granted before the settings result comes back, so the activity finds
        // them granted when it handles the return.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        Screens.waitFor(() -> Forms.shown(activity, "Main 1, Amsterdam, Netherlands") != null, 15_000);
        assertNotNull(Forms.shown(activity, "Main 1, Amsterdam, Netherlands"));
    }

    /** Answers the permission request that the activity made, as the system's dialog does. */
    private static void answerPermissionRequest(MainActivity activity, int grant) {
        // Waits until the activity has asked for permissions, then takes its last request.
        Screens.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Takes one started intent off the queue before answering; the caller skips any others it
        // meets before the settings one.
        shadowOf(activity).getNextStartedActivity();
        // Every requested permission gets the same answer: one grant entry per permission, all
        // filled with the given value, so the arrays passed on have equal lengths.
        int[] grants = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(grants, grant);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, grants);
    }

    @Test
    public void aFavouriteLocationIsListedOnTheFavouritesTab() {
        // a user who has allowed the location, so the tab doesn't wait on the permission request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The favourite id 7L saved below matches this location's id, and the save is awaited so
        // it is stored before the activity starts.
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        ((app.core.BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.preferenceRepositoryProvider.get()
                .saveFavourites(java.util.Collections.singletonList(7L)).blockingAwait();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.bottomNavigation.setSelectedItemId(R.id.favourites);
        long end = System.currentTimeMillis() + 15_000;
        List<app.business.items.LocationListItem> rows = new ArrayList<>();
        // Polls for up to 15 s: each round idles the main looper 50 ms, re-collects the rows from
        // the shown tab's view and sleeps 50 ms of real time. It stops once a row for location 7
        // appears or time runs out, and the assertion below then prints the rows seen.
        while (rows.stream().noneMatch(row -> row.locationId == 7L) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rows = new ArrayList<>();
            collectRows(shownTab(activity).getView(), rows);
            SystemClock.sleep(50);
        }

        assertTrue(String.valueOf(rows), rows.stream().anyMatch(row -> row.locationId == 7L));
    }

    /** The location rows of every list the view holds. */
    private static void collectRows(android.view.View view, List<app.business.items.LocationListItem> rows) {
        // Only lists backed by a BaseLocationAdapter are read, and only their LocationListItem
        // entries are kept; other item kinds in the same adapter are skipped.
        if (view instanceof androidx.recyclerview.widget.RecyclerView
                && ((androidx.recyclerview.widget.RecyclerView) view).getAdapter() instanceof app.ui.adapter.BaseLocationAdapter) {
            for (Object item : ((app.ui.adapter.BaseLocationAdapter) ((androidx.recyclerview.widget.RecyclerView) view).getAdapter()).items) {
                if (item instanceof app.business.items.LocationListItem) {
                    rows.add((app.business.items.LocationListItem) item);
                }
            }
        }
        // A RecyclerView is itself a ViewGroup, so after its items are read the walk still enters
        // its children and finds nested lists too.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectRows(((android.view.ViewGroup) view).getChildAt(i), rows);
            }
        }
    }

    @Test
    public void selectingTheMapTabShowsTheMapWithItsViewModels() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NearbyFragment nearby = (NearbyFragment) shownTab(activity);

        Forms.tap(activity, activity.getString(R.string.tab_map));
        MapFragment map = (MapFragment) shownTab(activity);
        assertNotNull(map.viewModel);
        assertNotNull(map.sessionViewModel);
        // The map tab's view models belong to the activity, as the other tabs' do.
        assertSame(nearby.currentCobrandViewModel, map.currentCobrandViewModel);
        // The map fragment holds one and the same object in its presenter and interactor fields.
        assertSame(map.mapPresenter, map.mapInteractor);
    }

    @Test
    public void aLocationsDirectionsOpenInTheMapsApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // onBarcode with a Coordinate starts an intent whose daddr query parameter is latitude and
        // longitude joined by a comma: 52.37 and 4.89 give "52.37,4.89".
        activity.onBarcode(new Coordinate(52.37, 4.89));

        android.content.Intent maps = shadowOf(activity).getNextStartedActivity();
        assertEquals("52.37,4.89", maps.getData().getQueryParameter("daddr"));
    }

    /** The co-branding state once its stream (on the io scheduler) has delivered one. */
    private static CoBrandingViewModel.ViewState awaitState(CoBrandingViewModel viewModel) {
        long end = System.currentTimeMillis() + 10_000;
        // Polls up to 10 s, idling the main looper so a value posted from the io stream reaches
        // the LiveData; returns null if none came in time.
        while (viewModel.getStateLiveData().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
        return viewModel.getStateLiveData().getValue();
    }
}
