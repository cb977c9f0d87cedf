package com.brinobex.presentation.mobile.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.testing.ScreenPrinter;

import com.brinobex.businessapp.R;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Start of the mobile app (not a test; README names the command that runs it): the backend
 * stand-in with two charge locations in Amsterdam, one of them a favourite, a device in Amsterdam
 * that allows its location, and MainActivity launched from the Application; prints each of the
 * four tabs and saves its picture under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityScreens {

    @Test
    public void showTheTabs() throws Exception {
        try (BackendStandInServer server = BackendStandInServer.start()) {
            server.pointAppHere();
            // Dam 1 has a CHAdeMO charge point beside its Type 2 ones: its row pages through two groups.
            com.google.gson.JsonElement fast = server.state().addLocation(7, 52.3702, 4.8952, "Dam 1", "1012JS", "Amsterdam", "NLD",
                    "CHAdeMO", 400, 125, 0.50, "NL*ABC*E7C").getAsJsonArray("evses").get(0);
            server.state().addLocation(7, 52.3702, 4.8952, "Dam 1", "1012JS", "Amsterdam", "NLD", "Type2", 400, 32, 0.30,
                    "NL*ABC*E7A", "NL*ABC*E7B").getAsJsonArray("evses").add(fast);
            server.state().addLocation(8, 52.3600, 4.8852, "Museumplein 2", "1071DJ", "Amsterdam", "NLD", "CCS", 400, 125, 0.49,
                    "NL*ABC*E8A");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(52.3676);
            here.setLongitude(4.9041);
            shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
            ((BusinessApplication) app).appComponent.preferenceRepositoryProvider.get()
                    .saveFavourites(Collections.singletonList(7L)).blockingAwait();

            // The launch intent carries MAIN and LAUNCHER like a start from the launcher; the
            // favourite for location 7 was saved blocking just above, so it is stored before the
            // activity is built.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
            ScreenPrinter.show(activity, "Nearby", "main-nearby", 20, () -> ScreenPrinter.listShown(activity));
            activity.bottomNavigation.setSelectedItemId(R.id.favourites);
            ScreenPrinter.show(activity, "Favourites", "main-favourites", 20, () -> ScreenPrinter.listShown(activity));
            activity.bottomNavigation.setSelectedItemId(R.id.map);
            ScreenPrinter.show(activity, "Map", "main-map", 20, () -> true);
            activity.bottomNavigation.setSelectedItemId(R.id.more);
            ScreenPrinter.show(activity, "More", "main-more", 20, () -> true);
        }
    }
}
