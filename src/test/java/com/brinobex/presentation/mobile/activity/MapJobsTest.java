package com.brinobex.presentation.mobile.activity;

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

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;

import com.brinobex.businessapp.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
 * The map area's jobs from MainActivity against the stand-ins: the nearby list measures from the
 * device's location (Play services' location stand-in over LocationManager, distances in the
 * backend's kilometres).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class MapJobsTest {

    private BackendStandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // The device stands in Utrecht; one location is about 1.1 km away, the other in Amsterdam.
        Location device = new Location(LocationManager.GPS_PROVIDER);
        device.setLatitude(52.0907);
        device.setLongitude(5.1214);
        device.setTime(System.currentTimeMillis());
        device.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        device.setAccuracy(5);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(device);
        server.state().addLocation(7, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30, "NL*ABC*E1");
        server.state().addLocation(8, 52.1007, 5.1214, "Dom 2", "3512AA", "Utrecht", "NLD", "CHAdeMO", 400, 125, 0.50, "NL*ABC*E2");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SystemClock.sleep(50);
        }
    }

    private static Fragment shownTab(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The shown texts of each row of the lists under the view, one string a row. */
    private static List<String> rows(View view) {
        List<String> rows = new ArrayList<>();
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
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('|');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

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

        idleUntil(() -> anyRow(activity, "Dom 2", "|1 km|") && anyRow(activity, "Main 1", "|34 km|"));

        List<String> rows = rows(shownTab(activity).getView());
        assertTrue(String.valueOf(rows), anyRow(activity, "Dom 2", "|1 km|") && anyRow(activity, "Main 1", "|34 km|"));
    }
}
