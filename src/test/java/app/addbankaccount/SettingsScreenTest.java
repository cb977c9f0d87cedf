package app.addbankaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import app.backend.standin.BackendStandInServer;
import app.charging.items.DistanceUnitItem;
import app.charging.session.PlainState;
import app.core.BusinessApplication;
import app.subscription.countries.PreferenceRepository;
import app.testing.AndroidKeyStoreStandIn;
import app.ui.adapter.SettingsAdapter;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.SettingsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The settings screen opened from the Application: its distance-unit row shows the stored unit,
 * and a unit chosen on the row is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class SettingsScreenTest {

    private BackendStandInServer server;
    private PreferenceRepository preferences;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        preferences = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.preferenceRepositoryProvider.get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private DistanceUnitItem openDistanceUnitRow() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
        SettingsAdapter adapter = (SettingsAdapter) fragment.binding.settingsList.getAdapter();
        for (RecyclerItem item : adapter.items) {
            if (item instanceof DistanceUnitItem) {
                return (DistanceUnitItem) item;
            }
        }
        throw new AssertionError("no distance unit row");
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
    }

    @Test
    public void theRowShowsTheStoredUnit() {
        preferences.setPlainState(PlainState.Done.INSTANCE);
        DistanceUnitItem row = openDistanceUnitRow();
        waitFor(() -> row.checkedButtonId == R.id.radio_btn_miles);
        assertEquals(R.id.radio_btn_miles, row.checkedButtonId);
    }

    @Test
    public void aChosenUnitIsStored() {
        preferences.setPlainState(PlainState.Initial.INSTANCE);
        DistanceUnitItem row = openDistanceUnitRow();
        row.setDistanceUnit(PlainState.Done.INSTANCE);
        waitFor(() -> PlainState.Done.INSTANCE.equals(preferences.observePlainState().blockingFirst()));
        assertEquals(PlainState.Done.INSTANCE, preferences.observePlainState().blockingFirst());
    }
}
