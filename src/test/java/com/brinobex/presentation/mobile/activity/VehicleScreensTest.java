package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.addbankaccount.VehicleListFragment;
import app.backend.standin.BackendStandInServer;
import app.charging.items.MyVehicleItem;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.time.duration.Email;
import app.ui.adapter.BaseItemAdapter;
import app.ui.holders.ReportMissingVehicleHolder;

import com.brinobex.businessapp.R;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Duration;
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
 * The vehicle screens opened from the Application against the backend stand-in: my vehicles lists
 * the vehicle the signed-in user saved at the backend, with its name; a missing vehicle report, started with the
 * make and model it was opened with, is sent to the backend and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class VehicleScreensTest {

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

    /** Runs the main looper until the condition holds (the screens load on the io scheduler). */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
    }

    private static RecyclerView recyclerIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
        }
        throw new AssertionError("no list in " + group);
    }

    @Test
    public void myVehiclesListsTheSavedVehicle() {
        String customerId = server.state().addUser("driver@example.com", "secret", "Dana", "Driver").id;
        JsonObject type = server.state().addVehicleType(7, "Brand", "Model", 60.0);
        JsonObject edition = new JsonObject();
        edition.addProperty("id", 3);
        edition.addProperty("name", "Long Range");
        edition.addProperty("batteryCapacity", 60.0);
        edition.add("options", new JsonArray());
        edition.add("sockets", new JsonArray());
        type.getAsJsonArray("editions").add(edition);
        Context context = RuntimeEnvironment.getApplication();
        AppComponent component = ((BusinessApplication) context).appComponent;
        component.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet();
        // Saved at the backend (as from another device), so the list reads it from there.
        AddVehicleBody body = new AddVehicleBody();
        body.makeAndModelId = 7;
        body.editionId = 3;
        body.name = "Weekend car";
        component.vehicleApiProvider.get().addVehicle(customerId, body).blockingGet();

        MyVehicleActivity activity = Robolectric.buildActivity(MyVehicleActivity.class,
                MyVehicleActivity.newIntent(context, "vehicle_list")).setup().get();
        VehicleListFragment fragment = (VehicleListFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        RecyclerView list = recyclerIn(fragment.binding.listLayout);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        BaseItemAdapter adapter = (BaseItemAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Weekend car", ((MyVehicleItem) adapter.getItem(0)).name);
    }

    @Test
    public void aMissingVehicleReportIsSentAndClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportMissingVehicleActivity.class)
                .putExtra(ReportMissingVehicleActivity.EXTRA_MAKE_MODEL, "Unlisted van");
        ReportMissingVehicleActivity activity = Robolectric.buildActivity(ReportMissingVehicleActivity.class, intent)
                .setup().get();
        Button send = activity.findViewById(R.id.report_vehicle_button);
        // The form's vehicle row is bound with the make and model it was opened with.
        waitFor(() -> "Unlisted van".equals(ReportMissingVehicleHolder.lastEnteredText));
        assertTrue(send.isEnabled());

        send.performClick();
        waitFor(activity::isFinishing);

        List<JsonObject> reports = server.state().missingVehicleReports();
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).toString(), reports.get(0).toString().contains("Unlisted van"));
        assertTrue(activity.isFinishing());
    }
}
