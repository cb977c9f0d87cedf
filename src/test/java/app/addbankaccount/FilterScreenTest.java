/*
 * Runs FiltersActivity under Robolectric against a BackendStandInServer, with
 * AndroidKeyStoreStandIn installed first and the server closed after each test. Each test polls
 * with waitFor until the asynchronously loaded screen shows what it needs, then reads the screen.
 * One test reads the power step labels in view order. The other taps the available-only row and
 * reads the stored all-vehicle filter back through the app's own PreferenceRepository.
 */
package app.addbankaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.charging.items.TwoStateToolTipItem;
import app.charging.session.Filter;
import app.core.BusinessApplication;
import app.optional.Optional;
import app.subscription.countries.PreferenceRepository;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.ui.adapter.BaseItemAdapter;
import app.ui.sections.RecyclerItem;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.FiltersActivity;

import java.time.Duration;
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
 * The filters screen opened from the Application shows the stored filter of all vehicles, and a
 * choice made on it (show only available charge points) is kept in the stored filter; its power
 * steps read in their order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class FilterScreenTest {

    private BackendStandInServer server;
    private PreferenceRepository preferences;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        // The repository is taken from the same application graph the activity uses, so the test
        // reads exactly what the screen stored.
        preferences = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent.preferenceRepositoryProvider.get();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Polls for up to 10 s. Each round advances the paused main looper by 50 ms and sleeps 50 ms
     * of real time so background work can post back. On timeout it returns silently, so every
     * caller asserts after it.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            SystemClock.sleep(50);
        }
    }

    /**
     * Returns null while the adapter is unset or no TwoStateToolTipItem carries this title, which
     * lets waitFor poll on it.
     */
    private static TwoStateToolTipItem row(RecyclerView list, String title) {
        if (list.getAdapter() == null) {
            return null;
        }
        for (RecyclerItem item : ((BaseItemAdapter) list.getAdapter()).items) {
            if (item instanceof TwoStateToolTipItem && title.equals(((TwoStateToolTipItem) item).title)) {
                return (TwoStateToolTipItem) item;
            }
        }
        return null;
    }

    private Filter storedFilter() {
        Optional<Filter> stored = preferences.getStoredAllVehicleFilter().blockingGet();
        // Null when no filter is stored, so the waitFor condition checks for null before reading
        // available.
        return stored instanceof Optional.Some ? ((Optional.Some<Filter>) stored).value : null;
    }

    /**
     * The power steps under the filter screen's power bar read from the first level to the last, as
     * the bar runs.
     */
    @Test
    public void thePowerStepsReadInTheirOrder() {
        FiltersActivity activity = Robolectric.buildActivity(FiltersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class)).setup().get();
        String first = activity.getString(R.string.filter_charge_points_all_power);
        // Polls until the first label has been laid out, because scrollTo gives null until then.
        waitFor(() -> Forms.scrollTo(activity, first) != null);
        // The steps are the siblings of the first label under one parent. Every child is read as a
        // TextView, in child order.
        android.view.ViewGroup steps = (android.view.ViewGroup) Forms.scrollTo(activity, first).getParent();
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < steps.getChildCount(); i++) {
            shown.add(((android.widget.TextView) steps.getChildAt(i)).getText().toString());
        }
        assertEquals(java.util.Arrays.asList(first, "7.4", "11", "22", "43", "100+"), shown);
    }

    @Test
    public void aChosenFilterIsKept() {
        FiltersActivity activity = Robolectric.buildActivity(FiltersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FiltersActivity.class)).setup().get();
        // Looked up in filter_container so the test can read the fragment's binding list directly.
        FiltersFragment fragment = (FiltersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.filter_container);
        String title = activity.getString(R.string.show_only_available);
        waitFor(() -> row(fragment.binding.filters, title) != null);
        TwoStateToolTipItem available = row(fragment.binding.filters, title);
        assertNotNull("the stored filter is shown", available);
        // The expected value is the opposite of the row's current state, so the test works
        // whatever filter was stored before.
        boolean chosen = !available.selected;
        // The user taps the row.
        Forms.scrollTo(activity, title);
        Forms.tap(activity, title);
        // storedFilter is read again after the null check, so it is never dereferenced while
        // absent.
        waitFor(() -> storedFilter() != null && storedFilter().available.enabled == chosen);
        assertEquals(chosen, storedFilter().available.enabled);
    }
}
