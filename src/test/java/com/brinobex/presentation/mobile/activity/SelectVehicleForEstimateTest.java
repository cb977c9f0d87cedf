package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.Forms;
import app.testing.Screens;
import app.time.duration.Email;

import com.brinobex.data.backend.request.AddVehicleBody;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The estimate on a location's page for a signed-in user with two vehicles and no primary one:
 * the page offers "Select vehicle", which opens My vehicles (it makes the first vehicle primary);
 * there the user taps the radio of the second vehicle (which makes it primary and opens nothing)
 * and comes back to the page, which
 * then shows the estimate for that vehicle (the estimated-price setting is on, as it starts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SelectVehicleForEstimateTest {

    /**
     * The address of the seeded location as the home list shows it; the test waits for this text
     * and taps its row.
     */
    private static final String ADDRESS = "Dam 1, Amsterdam, Netherlands";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
        // The new user's id is needed to save vehicles for that user through the vehicle API.
        String customerId = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        // Location 7, with a Type2 connector at 400 V and 32 A, the values the socket below
        // matches.
        server.state().addLocation(7, 52.3702, 4.8952, "Dam 1", "1012JS", "Amsterdam", "NLD", "Type2", 400, 32, 0.30,
                "NL*ABC*E7A");
        // A vehicle type whose edition charges from a three-phase Type 2 socket, as the location offers.
        JsonObject ac = new JsonObject();
        ac.addProperty("voltage", 400);
        ac.addProperty("current", 32);
        ac.addProperty("phases", 3);
        JsonObject socket = new JsonObject();
        socket.addProperty("type", "Type2");
        socket.add("AC", ac);
        // The socket is appended to the sockets array of the edition returned for vehicle type 7,
        // edition 3.
        server.state().addEdition(server.state().addVehicleType(7, "Brand", "Model", 60.0), 3, "Long Range")
                .getAsJsonArray("sockets").add(socket);
        Application application = RuntimeEnvironment.getApplication();
        // Location access is granted and a position is simulated before any screen is built.
        shadowOf(application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(52.3676);
        here.setLongitude(4.9041);
        shadowOf(application.getSystemService(LocationManager.class)).simulateLocation(here);
        AppComponent component = ((BusinessApplication) application).appComponent;
        // The login must complete with no value.
        assertNull(component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The user has registered a charge card, so the home screen asks for none.
        server.state().addPrintableCard("PRN-1", "RF01", "newmotion_business", "NewMotion Business", false);
        component.chargeCardRepositoryProvider.get().addChargeCard("Daily card", "PRN-1", "public", null)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).blockingGet();
        // The user's two vehicles, saved at the backend (as from another device); none is primary here.
        for (String name : new String[] {"Weekend car", "Daily car"}) {
            // Both vehicles use type 7 and edition 3, the ones seeded above; Weekend car is saved
            // first.
            AddVehicleBody body = new AddVehicleBody();
            body.makeAndModelId = 7;
            body.editionId = 3;
            body.name = name;
            // Saved through the API and not through the vehicle screens, so no vehicle is primary
            // in the app.
            component.vehicleApiProvider.get().addVehicle(customerId, body).blockingGet();
        }
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The list row that shows the text. */
    private static View rowOf(View shown) {
        // Climbs from the shown text to the direct child of a RecyclerView, which is the row; the
        // view must lie inside a RecyclerView.
        View row = shown;
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The radio of the list row that shows the text. */
    private static RadioButton radioOf(MyVehicleActivity vehicles, String text) {
        // The first RadioButton within the row that holds the text.
        return Screens.find(rowOf(Forms.shown(vehicles, text)), view -> view instanceof RadioButton);
    }

    @Test
    public void selectVehicleOnTheLocationPageLeadsToTheEstimateForTheChosenVehicle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home list fills in asynchronously, so the test waits for the seeded location's row.
        Screens.waitFor(() -> Forms.shown(main, ADDRESS) != null);
        // Recorded starts are cleared so the start seen after the tap comes from the row.
        shadowOf(main).clearNextStartedActivities();
        Forms.tap(rowOf(Forms.shown(main, ADDRESS)));
        Screens.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        DetailLocationActivity page = Forms.next(main);
        // The select text is looked up from resources so the same string can later be checked as
        // gone.
        String select = page.getString(com.brinobex.businessapp.R.string.select_vehicle);

        // The user looks further down the page to the estimate row.
        Screens.waitFor(() -> Forms.scrollTo(page, select) != null);
        // Tapping "Select vehicle" starts My vehicles, which the test takes once the start is
        // recorded.
        Forms.tap(page, select);
        Screens.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        MyVehicleActivity vehicles = Forms.next(page);
        // With no primary vehicle, the screen makes the first one primary as it opens; the user
        // sees it checked before choosing another.
        Screens.waitFor(() -> Forms.shown(vehicles, "Weekend car") != null && radioOf(vehicles, "Weekend car").isChecked());
        // The page behind follows that choice too before the user makes another: the app looks up
        // each primary vehicle on its own (flatMapSingle), so a later lookup can land first.
        Screens.waitFor(() -> Forms.scrollTo(page, "Estimate based on charging from 20% to 80% with your Weekend car") != null);
        // Daily car's row, found by its name.
        View daily = rowOf(Forms.shown(vehicles, "Daily car"));
        // The row shows the vehicle's picture (its placeholder) beside the name.
        View picture = daily.findViewById(com.brinobex.businessapp.R.id.image_view);
        // A size of more than one pixel on each side is needed, so an empty placeholder that
        // collapsed to nothing fails.
        assertTrue("the picture has a size", picture.getWidth() > 1 && picture.getHeight() > 1);
        // The tap goes to the row's radio, not the row, so the choice is made without opening the
        // vehicle.
        Forms.tap((View) Screens.find(daily, view -> view instanceof RadioButton));
        // The list shows the new primary vehicle checked.
        Screens.waitFor(() -> radioOf(vehicles, "Daily car").isChecked() && !radioOf(vehicles, "Weekend car").isChecked());
        assertTrue(radioOf(vehicles, "Daily car").isChecked());
        // Peeking after the radio tap finds no recorded start, so the radio opened nothing.
        assertNull("the radio opens no vehicle", shadowOf(vehicles).peekNextStartedActivity());
        // The user looks at the list while the choice is stored (leaving at once would drop it),
        // and the page behind follows the new primary vehicle.
        String estimate = "Estimate based on charging from 20% to 80% with your Daily car";
        // The test waits until the page names Daily car before leaving the list.
        Screens.waitFor(() -> Forms.scrollTo(page, estimate) != null);
        // Back must finish the vehicle list and return to the page.
        vehicles.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(vehicles.isFinishing());

        // The page must still show the estimate for Daily car after returning.
        assertNotNull("the estimate for the chosen vehicle", Forms.scrollTo(page, estimate));
        // Once a vehicle is primary the page no longer offers "Select vehicle".
        assertNull(Forms.shown(page, select));
    }
}
