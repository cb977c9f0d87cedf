package app.addbankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.testing.Screens.find;
import static app.testing.Screens.laidOut;
import static app.testing.Screens.tapMenu;
import static app.testing.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.business.items.MoreMenuItem;
import app.charging.session.Model;
import app.charging.session.MyVehicle;
import app.charging.session.PlainState;
import app.core.data.mapper.ModelMapper;
import app.session.CreateVehicleImpl;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;
import app.ui.adapter.CompositeAdapter;

import com.brinobex.businessapp.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;
import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings screen opened from MainActivity's more tab: miles, the estimated-price switch (off)
 * and a notification switch (on), tapped and saved, are stored (the notifications at the backend
 * stand-in) and shown again when the screen is opened anew. The device's push token came before
 * sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SettingsScreenTest {

    private BackendStandInServer server;
    private AppComponent app;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        JsonObject edition = new JsonObject();
        edition.addProperty("id", 3);
        edition.addProperty("name", "Long Range");
        edition.addProperty("batteryCapacity", 60.0);
        edition.add("options", new JsonArray());
        edition.add("sockets", new JsonArray());
        server.state().addVehicleType(7, "Brand", "Model", 60.0).getAsJsonArray("editions").add(edition);
        app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The device's push token comes before the user signs in.
        Robolectric.buildService(PushNotificationMessagingService.class).create().get().onNewToken("push-token-1");
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        // The estimated prices can be switched with a primary vehicle only.
        new CreateVehicleImpl(app.myVehicleRepositoryProvider.get(), new ModelMapper()).fetchEdition(new MyVehicle(
                1L, "Daily car", new Model(7, "Model", "", Collections.emptyList()), 3, Collections.emptyList(), false)).blockingGet();
        app.preferenceRepositoryProvider.get().updatePrimaryVehicle(
                app.vehicleApiProvider.get().getMyVehicles().blockingGet().get(0).id).blockingGet();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void changedSettingsAreSavedAndShownAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = openSettings(main);
        RecyclerView list = settings.findViewById(R.id.settings_list);
        Switch estimatedPrices = switchOf(list, row(4));
        // Shown by default once the primary vehicle is read.
        waitFor(estimatedPrices::isEnabled);
        assertTrue(estimatedPrices.isChecked());

        list.findViewById(R.id.radio_btn_miles).performClick();
        estimatedPrices.performClick();
        switchOf(list, row(2)).performClick();
        tapMenu(settings, R.string.settings_save);
        waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        assertEquals(PlainState.Done.INSTANCE, app.preferenceRepositoryProvider.get().observePlainState().blockingFirst());
        SettingsActivity again = openSettings(main);
        RecyclerView shown = again.findViewById(R.id.settings_list);
        waitFor(() -> switchOf(shown, row(2)).isChecked());
        assertEquals(R.id.radio_btn_miles, ((RadioGroup) shown.findViewById(R.id.radio_btn_miles).getParent()).getCheckedRadioButtonId());
        assertFalse(switchOf(shown, row(4)).isChecked());
        assertTrue(switchOf(shown, row(2)).isChecked());
        assertFalse(switchOf(shown, row(0)).isChecked());
    }

    /** Taps the settings entry of the more tab and opens the screen it starts. */
    private static SettingsActivity openSettings(MainActivity main) {
        main.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = laidOut(find(main.getWindow().getDecorView(), view -> view instanceof RecyclerView
                && ((RecyclerView) view).getAdapter() instanceof CompositeAdapter));
        CompositeAdapter adapter = (CompositeAdapter) menu.getAdapter();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            Object item = adapter.delegate.getItem(position);
            if (item instanceof MoreMenuItem && main.getString(R.string.settings).equals(((MoreMenuItem) item).title)) {
                menu.findViewHolderForAdapterPosition(position).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                Intent intent = shadowOf(main).getNextStartedActivity();
                SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
                laidOut(settings.findViewById(R.id.settings_list));
                waitFor(() -> false, 500);
                return settings;
            }
        }
        throw new AssertionError("no settings entry");
    }

    /** The title of a switch row: the four notifications, then the estimated prices. */
    private static String row(int index) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.settings_strings)[index];
    }

    /** The switch of the settings row with this title. */
    private static Switch switchOf(RecyclerView list, String title) {
        View title1 = find(list, view -> view instanceof TextView && title.contentEquals(((TextView) view).getText()));
        return (Switch) find((View) title1.getParent(), view -> view instanceof Switch);
    }

}
