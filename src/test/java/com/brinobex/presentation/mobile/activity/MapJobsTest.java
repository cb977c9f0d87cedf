package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.ui.binding.SessionBinding2;
import app.testing.Forms;
import app.testing.SearchManagerStandIn;

import com.brinobex.businessapp.R;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map area's jobs from MainActivity against the stand-ins: the nearby list measures from the
 * device's location (Play services' location stand-in over LocationManager, distances in the
 * backend's kilometres), each row with its connectors available and their power; a place typed
 * into the search box is offered from the Places stand-in and, once picked, from the search
 * history, and picking it measures the list from there; the location
 * page's menu marks a favourite (listed on the favourites tab until unmarked) and follows a charge
 * point (a subscription at the backend, the expiry alarm, status pushes as notifications) for an
 * interval labelled by its count; a connector type tapped on the filter screen and applied
 * narrows the nearby list, and "Show all" on the map tab's filter screen widens it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class MapJobsTest {

    private BackendStandInServer server;
    /**
     * The application context, kept for system services and for the app component.
     */
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device stands in Utrecht; one location is about 1 km away, the other in Amsterdam.
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(52.0907);
        device.setLongitude(5.1214);
        // Time, elapsed-realtime nanos and accuracy are set as well as the coordinates, so the fix
        // carries every field a complete Location has.
        device.setTime(System.currentTimeMillis());
        device.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        device.setAccuracy(5);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        // Dom 2 is 0.01° of latitude north of the fix at the same longitude, about 1.1 km, which
        // the tests expect shown as "1 km".
        server.state().addLocation(8, 52.1007, 5.1214, "Dom 2", "3512AA", "Utrecht", "NLD", "CHAdeMO", 400, 125, 0.50, "NL*ABC*E2");
    }

    @After
    public void tearDown() {
        server.close();
        // The Places directory is a shared singleton, so the entries one test adds are cleared
        // before the next.
        PlacesClient.Directory.INSTANCE.clear();
    }

    private static void idleUntil(BooleanSupplier done) {
        // Each round idles 100 ms of main-looper time and sleeps 50 ms of real time for background
        // threads; it returns on success or after 15 s, never failing itself.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first with the view itself checked first; returns the first match in child order,
        // or null when there is none.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Fragment shownTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown texts of each row of the lists under the view, one string a row. */
    private static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
        // Each direct child of a RecyclerView is one row, so only rows laid out at the time are
        // read; the row's text comes from collectTexts, and lists inside a row are not split
        // again.
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                StringBuilder texts = new StringBuilder();
                collectTexts(list.getChildAt(i), texts);
                rows.add(texts.toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                rows.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return rows;
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A shown, non-empty TextView adds its text and a '|'; e.g. texts "Dom 2", "1 km" and "1
        // available" give "Dom 2|1 km|1 available|", so the first label has no leading bar.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * True when one and the same row contains every part; with no parts any row matches, and an
     * empty list gives false.
     */
    private static boolean anyRow(MainActivity activity, String... parts) {
        for (String row : rows(shownTab(activity).getView())) {
            boolean all = true;
            for (String part : parts) {
                all &= row.contains(part);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void theNearbyListMeasuresFromTheDevice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Waits on every label the assertions below check, so they don't run against a list still
        // loading.
        idleUntil(() -> anyRow(activity, "Dom 2", "|1 km|", "|1 available|") && anyRow(activity, "Main 1", "|34 km|"));

        List<String> rows = rows(shownTab(activity).getView());
        assertTrue(String.valueOf(rows), anyRow(activity, "Dom 2", "|1 km|") && anyRow(activity, "Main 1", "|34 km|"));
        // Each row shows its connector group: how many are available, and their power.
        assertTrue(String.valueOf(rows), anyRow(activity, "Dom 2", "|1 available|", "|150 kW|"));
    }

    /** With the backend out of reach the nearby list can't load, and the home screen says there is no internet. */
    @Test
    public void aBackendOutOfReachShowsNoInternet() {
        server.close();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String noInternet = activity.getString(R.string.no_internet);

        idleUntil(() -> Forms.shown(activity, noInternet) != null);
        assertTrue(Forms.shown(activity, noInternet) != null);
    }

    /** The nearby row that shows this address, or null. */
    private static View row(MainActivity activity, String address) {
        // find takes the first RecyclerView under the tab's view.
        RecyclerView list = find(shownTab(activity).getView(), RecyclerView.class);
        // rows of a single RecyclerView keeps child order, so text index i is the list's child at
        // i.
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(address)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aRowWithTwoSocketKindsShowsTheSecondGroupOnItsRightArrow() {
        // Neude 3 has a Type 2 and a CHAdeMO charge point: two connector groups.
        JsonObject fast = server.state().addLocation(9, 52.0957, 5.1214, "Neude 3", "3512AE", "Utrecht", "NLD", "CHAdeMO", 400, 125, 0.50,
                "NL*ABC*E4").getAsJsonArray("evses").get(0).getAsJsonObject();
        server.state().addLocation(9, 52.0957, 5.1214, "Neude 3", "3512AE", "Utrecht", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E3")
                .getAsJsonArray("evses").add(fast);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> anyRow(activity, "Neude 3", " kW|"));
        // Which group shows first isn't fixed by the test, so first is whichever power label the
        // row shows now and second is the other one.
        String first = anyRow(activity, "Neude 3", "|38 kW|") ? "|38 kW|" : "|150 kW|";
        String second = first.equals("|38 kW|") ? "|150 kW|" : "|38 kW|";
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), !anyRow(activity, "Neude 3", second));

        // The first group shows with only the right arrow; its tap shows the second group.
        SessionBinding2 groups = DataBindingUtil.getBinding(((ViewGroup) row(activity, "Neude 3")).getChildAt(0));
        assertTrue(!groups.leftIcon.isShown());
        Forms.tap(groups.rightIcon);
        idleUntil(() -> anyRow(activity, "Neude 3", second));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), anyRow(activity, "Neude 3", second) && !anyRow(activity, "Neude 3", first));
        // After the move the arrows swap: the left one shows and the right one hides, as there is
        // no third group.
        assertTrue(groups.leftIcon.isShown() && !groups.rightIcon.isShown());
    }

    /** The suggestion texts the search box offers now. */
    private static List<String> suggestions(SearchView.SearchAutoComplete box) {
        List<String> texts = new ArrayList<>();
        // Reads the drop-down adapter's cursor directly; the loop stops at the first position
        // moveToPosition refuses and yields an empty list while there is no cursor or it is
        // closed.
        android.database.Cursor cursor = ((androidx.cursoradapter.widget.CursorAdapter) box.getAdapter()).getCursor();
        for (int i = 0; cursor != null && !cursor.isClosed() && cursor.moveToPosition(i); i++) {
            texts.add(cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        }
        return texts;
    }

    @Test
    @Config(shadows = SearchManagerStandIn.class)
    public void aPlacePickedInTheSearchBoxMovesTheListThere() {
        PlacesClient.Directory.INSTANCE.add("p1", "Amsterdam Centraal", "Stationsplein, Amsterdam", 52.379, 4.900);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The window manager shows the window and gives it focus (the suggestions need both).
        activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        controller.windowFocusChanged(true);
        idleUntil(() -> find(shownTab(activity).getView(), SearchView.class) != null);
        SearchView.SearchAutoComplete box = find(find(shownTab(activity).getView(), SearchView.class), SearchView.SearchAutoComplete.class);

        // The user opens the search box and types.
        Forms.tap(find(shownTab(activity).getView(), SearchView.class).findViewById(androidx.appcompat.R.id.search_button));
        long typing = System.currentTimeMillis() + 1_000;
        // Idles the main looper for a second of wall-clock time between opening the box and
        // setting the text.
        idleUntil(() -> System.currentTimeMillis() > typing);
        box.setText("Amster");
        idleUntil(() -> suggestions(box).contains("Amsterdam Centraal, Stationsplein, Amsterdam"));
        assertTrue(String.valueOf(suggestions(box)), suggestions(box).contains("Amsterdam Centraal, Stationsplein, Amsterdam"));
        // Cleared here so that the next started intent is the one the suggestion tap sends.
        shadowOf(activity).clearNextStartedActivities();

        // The user taps the prediction's row in the drop-down.
        android.widget.ListView dropDown = find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(),
                android.widget.ListView.class);
        int row = suggestions(box).indexOf("Amsterdam Centraal, Stationsplein, Amsterdam");
        dropDown.performItemClick(dropDown.getChildAt(row), row, dropDown.getItemIdAtPosition(row));
        // The suggestion's intent comes back to MainActivity (singleTop), which selects the place.
        controller.newIntent(shadowOf(activity).getNextStartedActivity());

        // Amsterdam Centraal at 52.379, 4.900 is 0.009° of latitude and 0.010° of longitude from
        // Main 1, about 1.0 and 0.7 km, so roughly 1.2 km, expected as "1 km".
        idleUntil(() -> anyRow(activity, "Main 1", "|1 km|"));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), anyRow(activity, "Main 1", "|1 km|"));
        // With the box emptied, the picked place is offered from the history.
        box.setText("");
        // The history offers the picked place by its name alone, without the address line the
        // prediction had.
        idleUntil(() -> suggestions(box).contains("Amsterdam Centraal"));
        assertTrue(String.valueOf(suggestions(box)), suggestions(box).contains("Amsterdam Centraal"));
    }

    /** The user taps the nearby row of the location with that address; its page opens. */
    private DetailLocationActivity openPage(MainActivity activity, String address) {
        idleUntil(() -> anyRow(activity, address));
        RecyclerView list = find(shownTab(activity).getView(), RecyclerView.class);
        // Every row holding the address is tapped, not just the first; the queue is cleared before
        // each tap, so the intent read below comes from the last one.
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder texts = new StringBuilder();
            collectTexts(list.getChildAt(i), texts);
            if (texts.toString().contains(address)) {
                shadowOf(activity).clearNextStartedActivities();
                Forms.tap(list.getChildAt(i));
            }
        }
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The detail page is built from the intent the tap started, since Robolectric doesn't
        // launch it by itself.
        return Robolectric.buildActivity(DetailLocationActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    }

    /** Taps the page's toolbar action with this id, which shows as its icon. */
    private static void tapAction(DetailLocationActivity page, int id) {
        Forms.tap(page.findViewById(id));
    }

    private static android.view.MenuItem menuItem(DetailLocationActivity page, int id) {
        android.view.Menu menu = shadowOf(page).getOptionsMenu();
        // Null while the page hasn't built its options menu yet, which the waits below poll on.
        return menu == null ? null : menu.findItem(id);
    }

    private static boolean shows(android.view.MenuItem item, int icon) {
        // Compares the resource the icon drawable was created from; an item without an icon never
        // matches.
        return item.getIcon() != null && shadowOf(item.getIcon()).getCreatedFromResId() == icon;
    }

    @Test
    public void aFavouriteMarkedOnItsPageShowsOnTheFavouritesTabUntilUnmarked() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailLocationActivity page = openPage(activity, "Dom 2");
        // The favourite item shows once the location has loaded.
        idleUntil(() -> menuItem(page, R.id.action_favourite) != null && menuItem(page, R.id.action_favourite).isVisible());

        // The mark is made on the page, then the favourites tab is selected on the activity that
        // stays behind it.
        tapAction(page, R.id.action_favourite);
        activity.bottomNavigation.setSelectedItemId(R.id.favourites);
        idleUntil(() -> anyRow(activity, "Dom 2"));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), anyRow(activity, "Dom 2"));

        // The page shows the star on; a tap on it takes the location off the tab.
        idleUntil(() -> shows(menuItem(page, R.id.action_favourite), R.drawable.ic_favourite_on_32dp));
        assertTrue(shows(menuItem(page, R.id.action_favourite), R.drawable.ic_favourite_on_32dp));
        tapAction(page, R.id.action_favourite);
        // The activity stays on the favourites tab, so the row should vanish once the unmark
        // reaches the list.
        idleUntil(() -> !anyRow(activity, "Dom 2"));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), !anyRow(activity, "Dom 2"));
    }

    /** Whether the backend stand-in holds a subscription of the push token to the charge point. */
    private boolean followedAtTheBackend(String pushToken, long chargePoint) throws Exception {
        // A one-element array lets the lambda hand its result out. The read runs on its own thread
        // and is waited on for at most 10 s; if it hasn't delivered by then, the slot stays null
        // and the method returns false.
        app.chargepoint.state.ChargeState[] state = new app.chargepoint.state.ChargeState[1];
        Thread read = new Thread(() -> state[0] = ((app.core.BusinessApplication) context).appComponent.chargePointStatusRepositoryProvider
                .get().observeStatus(new app.subscription.optional.OptionalValue.PresentValue(pushToken), chargePoint).blockingFirst());
        read.start();
        read.join(10_000);
        return state[0] instanceof app.chargepoint.state.ChargeState.Present;
    }

    /** The push token that the app holds for the device. */
    private String deviceToken() {
        // The cast assumes the token is present; with none it fails with a ClassCastException.
        return ((app.subscription.optional.OptionalValue.PresentValue) app.di.component2.PushGraph.of(
                ((app.core.BusinessApplication) context).appComponent).pushTokenRepositoryProvider.get().get().blockingGet()).value;
    }

    @Test
    public void followingFromItsPageSubscribesAtTheBackendSetsTheExpiryAndNotifiesStatusPushes() throws Exception {
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        // Signs in through the repository before the activity starts; the test requires that the
        // call's blockingGet yields null.
        assertTrue(((app.core.BusinessApplication) context).appComponent.userRepositoryProvider.get()
                .login(new app.time.duration.Email("driver@example.com"), "secret").blockingGet() == null);
        // The notification permission is granted so that the push below can post its notification.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // FCM hands the messaging service the device's token at the start.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DetailLocationActivity page = openPage(activity, "Dom 2");
        // Waits until the follow item exists and shows the not-following icon.
        idleUntil(() -> menuItem(page, R.id.action_follower) != null && shows(menuItem(page, R.id.action_follower), R.drawable.ic_follow_none_24dp));
        assertTrue(shows(menuItem(page, R.id.action_follower), R.drawable.ic_follow_none_24dp));

        // The user taps follow and picks the first interval (15 minutes).
        tapAction(page, R.id.action_follower);
        idleUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.widget.ListView intervals = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
        // Child 0 is the 15-minute interval and child 2 one hour; the tap below picks child 0.
        assertEquals("15 minutes", ((android.widget.TextView) intervals.getChildAt(0)).getText().toString());
        assertEquals("1 hour", ((android.widget.TextView) intervals.getChildAt(2)).getText().toString());
        Forms.tap(intervals.getChildAt(0));
        idleUntil(() -> shows(menuItem(page, R.id.action_follower), R.drawable.ic_follow_active_24dp));

        assertTrue(shows(menuItem(page, R.id.action_follower), R.drawable.ic_follow_active_24dp));
        // 8 is the id Dom 2 was added with, and the token is the one the app holds for this
        // device.
        assertTrue(followedAtTheBackend(deviceToken(), 8));
        android.app.AlarmManager alarms = (android.app.AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Following also schedules an alarm with AlarmManager; only that one is scheduled is
        // checked.
        assertTrue(shadowOf(alarms).getNextScheduledAlarm() != null);
        // A status push of the followed charge point becomes its notification.
        android.os.Bundle message = new android.os.Bundle();
        message.putString("notificationType", "availability");
        // The push names the followed point by id 8 with an availability type; the messaging
        // service is built directly and called on its own thread, and the main looper is idled
        // until a notification is posted.
        message.putString("chargePoint", "{\"id\":8,\"status\":\"available\",\"address\":\"Dom 2\",\"coordinates\":{\"lat\":52.1007,\"lng\":5.1214}}");
        com.brinobex.presentation.mobile.service.PushNotificationMessagingService messaging = Robolectric.buildService(
                com.brinobex.presentation.mobile.service.PushNotificationMessagingService.class).create().get();
        Thread push = new Thread(() -> messaging.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(message)));
        push.start();
        android.app.NotificationManager notifications = (android.app.NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        idleUntil(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        assertTrue(!shadowOf(notifications).getAllNotifications().isEmpty());
    }

    /** Taps the filter button on the shown tab and opens the filter screen it starts. */
    private static FiltersActivity openFilters(MainActivity activity) throws Exception {
        // Cleared first, so that the next started intent is the filter screen's.
        shadowOf(activity).clearNextStartedActivities();
        Forms.tap(shownTab(activity).getView().findViewById(R.id.filter_button));
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        FiltersActivity filters = Forms.next(activity);
        // The Type 2 tile's text showing marks the filter screen as ready for taps.
        idleUntil(() -> Forms.shown(filters, filters.getString(R.string.connector_type2)) != null);
        return filters;
    }

    /** Taps Apply once the choice is saved, which enables it; the screen closes. */
    private static void applyOnceEnabled(FiltersActivity filters) {
        String apply = filters.getString(R.string.filter_apply);
        Forms.tapWhenEnabled(filters, apply);
        // Polls until the screen finishes; on timeout the caller's assertion reports it.
        idleUntil(filters::isFinishing);
    }

    @Test
    public void aConnectorTypeChosenOnTheFilterScreenNarrowsTheListAndShowAllOnTheMapTabWidensIt() throws Exception {
        // Installed before MainActivity is built.
        app.testing.AndroidKeyStoreStandIn.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> anyRow(activity, "Dom 2") && anyRow(activity, "Main 1"));

        // The user taps the Type 2 tile, then Apply.
        FiltersActivity filters = openFilters(activity);
        Forms.scrollTo(filters, filters.getString(R.string.connector_type2));
        // Main 1 was added with Type2 and Dom 2 with CHAdeMO, so choosing Type 2 should keep only
        // Main 1.
        Forms.tap(filters, filters.getString(R.string.connector_type2));
        applyOnceEnabled(filters);
        assertTrue(filters.isFinishing());
        // The list keeps only the location with a Type 2 connector (it shows nothing while it reloads).
        idleUntil(() -> anyRow(activity, "Main 1") && !anyRow(activity, "Dom 2"));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), anyRow(activity, "Main 1") && !anyRow(activity, "Dom 2"));

        // On the map tab the user opens the filters again, taps "Show all", then Apply.
        activity.bottomNavigation.setSelectedItemId(R.id.map);
        // The filter button is looked up only once the map tab's view exists, since the shown
        // tab's view is null until then.
        idleUntil(() -> shownTab(activity).getView() != null && shownTab(activity).getView().findViewById(R.id.filter_button) != null);
        filters = openFilters(activity);
        Forms.scrollTo(filters, filters.getString(R.string.reset_filters_show_all));
        Forms.tap(filters, filters.getString(R.string.reset_filters_show_all));
        applyOnceEnabled(filters);
        // Back on the nearby list, both locations should show again: Main 1 with Type 2 and Dom 2
        // with CHAdeMO.
        activity.bottomNavigation.setSelectedItemId(R.id.nearby_list);
        idleUntil(() -> anyRow(activity, "Main 1") && anyRow(activity, "Dom 2"));
        assertTrue(String.valueOf(rows(shownTab(activity).getView())), anyRow(activity, "Main 1") && anyRow(activity, "Dom 2"));
    }
}
