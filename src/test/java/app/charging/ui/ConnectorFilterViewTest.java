/*
 * Builds ConnectorFilterView over the inflated filters layout in a Robolectric activity and loads
 * a spec in which only Type2 is selected. stateChanges emits one value per connector tile for the
 * loaded state and one more for each tap. Rows are read by position from the list's adapter: row 0
 * is the vehicle row and row 3 the connector tiles. showCountry switches the vehicle row between a
 * filled state and the empty offer to add one.
 */
package app.charging.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.charging.items.AddVehicleItem;
import app.charging.items.ChargePointSpec;
import app.charging.items.ConnectorListVm;
import app.charging.items.TimedLabel;
import app.charging.session.PowerRule;
import app.charging.session.TwoStateRule;
import app.charging.session.TypeRule;
import app.charging.session.TypesRule;
import app.ui.adapter.BaseItemAdapter;
import app.ui.binding.ListScreenBinding3;

import com.brinobex.businessapp.R;
import com.brinobex.ui_components.views.AddDataView;

import io.reactivex.observers.TestObserver;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import u1.a.a.a;

/**
 * The filters screen's view: a loaded filter is put into its rows, a tapped connector tile is
 * reported as the type and its new state, and the vehicle row shows the chosen vehicle or offers
 * to add one.
 */
@RunWith(RobolectricTestRunner.class)
public class ConnectorFilterViewTest {
    private ConnectorFilterView view;
    private ListScreenBinding3 binding;
    private TestObserver<a<String, Boolean>> states;

    @Before
    public void setUp() {
        // setup() takes the activity through its lifecycle to a resumed state, so views can be
        // inflated and attached.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Inflated with the root as parent for layout parameters but not attached; the view
        // receives the binding directly.
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.fragment_filters, root, false);
        view = new ConnectorFilterView(activity, binding);
        // Subscribes before showTheme, so the emissions for the loaded filter are captured too.
        states = view.stateChanges().test();
        // One TypeRule per known type name, in TYPE_NAMES order, which the tile assertions below
        // rely on.
        TypeRule[] types = new TypeRule[TypesRule.TYPE_NAMES.length];
        for (int i = 0; i < types.length; i++) {
            // Only Type2 is in the loaded filter.
            types[i] = new TypeRule(TypesRule.TYPE_NAMES[i], "Type2".equals(TypesRule.TYPE_NAMES[i]));
        }
        // Loads available on, power 21, the types above, and false and true for the two flags.
        view.showTheme(new ChargePointSpec(new TwoStateRule(true), new PowerRule(21), types,
                new TwoStateRule(false), new TwoStateRule(true), false));
    }

    /**
     * Reads the item at a position from the filter list's BaseItemAdapter; the tests cast it to
     * the row type expected there.
     */
    private Object row(int position) {
        return ((BaseItemAdapter) binding.filters.getAdapter()).getItemAt(position);
    }

    @Test
    public void loadedFilterSelectsItsConnectorsAndATapTogglesATile() {
        // Each tile reports the state the loaded filter gives it.
        states.assertValueCount(TypesRule.TYPE_NAMES.length);
        for (int i = 0; i < TypesRule.TYPE_NAMES.length; i++) {
            // Emissions follow TYPE_NAMES order, and only the Type2 tile reports true.
            assertEquals(TypesRule.TYPE_NAMES[i], states.values().get(i).a_5);
            assertEquals("Type2".equals(TypesRule.TYPE_NAMES[i]), states.values().get(i).b);
        }

        ConnectorListVm connectors = (ConnectorListVm) row(3);
        assertEquals(TypesRule.TYPE_NAMES.length, connectors.connectors.size());
        // The first tile is Type1, which the loaded filter left off. Accepting on its clickRelay
        // acts as a tap.
        connectors.connectors.get(0).clickRelay.accept(Unit.INSTANCE);
        // The tap's emission comes right after the initial ones, at index TYPE_NAMES.length.
        assertEquals("Type1", states.values().get(TypesRule.TYPE_NAMES.length).a_5);
        assertTrue(states.values().get(TypesRule.TYPE_NAMES.length).b);
        // The tile's own multipleChoice value turns on as well, so the tile and the emitted state
        // agree.
        assertTrue(connectors.connectors.get(0).multipleChoice.getValue());
    }

    @Test
    public void vehicleRowShowsTheVehicleOrOffersToAddOne() {
        AddVehicleItem vehicleRow = (AddVehicleItem) row(0);
        // A label with id 5 and a name that the row shows as its title.
        TimedLabel car = new TimedLabel(5L, "My car", 0);
        view.showCountry(car);
        // getSelectedCountry returns the exact instance last passed to showCountry.
        assertSame(car, view.getSelectedCountry());
        // The vehicle row's listener field holds its display state; after a real vehicle it is
        // Filled.
        AddDataView.State.Filled filled = (AddDataView.State.Filled) vehicleRow.listener;
        assertEquals("My car", filled.getTitle());

        // The second label turns the row back to Empty, the offer to add a vehicle.
        view.showCountry(new TimedLabel(-1L, "", 0));
        assertTrue(vehicleRow.listener instanceof AddDataView.State.Empty);
    }
}
