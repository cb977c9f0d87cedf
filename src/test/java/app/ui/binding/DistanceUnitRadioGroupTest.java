/*
 * Two Robolectric tests bind a DistanceUnitItem to a RadioGroupBinding2 through the shared bind
 * helper. One clicks each button and checks three things: the units the item emits, the item's
 * checkedButtonId and the group's checked id. The other sets the unit on the item and checks that
 * the group follows once the pending bindings run.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.charging.items.DistanceUnitItem;
import app.charging.session.PlainState;

import com.brinobex.businessapp.R;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The distance-unit row of the settings, bound the way its item's holder binds it: the group
 * checks the item's unit, and a tap on a button hands that button's unit to the item, which
 * emits it and moves the check.
 */
@RunWith(RobolectricTestRunner.class)
public class DistanceUnitRadioGroupTest {

    /**
     * Builds the binding with no data-binding component. Kilometers is tied to PlainState.Initial
     * and miles to PlainState.Done, so a tap on the miles button must emit Done.
     * executePendingBindings evaluates the bound expressions at once, so the group shows the
     * item's unit before the binding is returned.
     */
    private static RadioGroupBinding2 bind(DistanceUnitItem item) {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.radio_group_settings, null, false);
        RadioGroupBinding2 binding = new RadioGroupBinding2(null, root);
        binding.setItem(item);
        binding.setKilometers(PlainState.Initial.INSTANCE);
        binding.setMiles(PlainState.Done.INSTANCE);
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void tapsSwitchTheUnitBetweenKilometersAndMiles() {
        DistanceUnitItem item = new DistanceUnitItem();
        // Subscribed before binding so the recorded values come only from the clicks. Binding
        // emits nothing, since the first assertValues lists Done alone.
        TestObserver<PlainState> units = item.distanceUnits.test();
        RadioGroupBinding2 binding = bind(item);
        // A new item starts on kilometers.
        assertEquals(R.id.radio_btn_kilometers, binding.radioGroup.getCheckedRadioButtonId());

        binding.secondButton.performClick();
        // Flushes the binding after the click so the group's check is recomputed from the item,
        // not just left where the click put it.
        binding.executePendingBindings();
        units.assertValues(PlainState.Done.INSTANCE);
        assertEquals(R.id.radio_btn_miles, item.checkedButtonId);
        assertEquals(R.id.radio_btn_miles, binding.radioGroup.getCheckedRadioButtonId());

        binding.firstButton.performClick();
        binding.executePendingBindings();
        // assertValues checks the whole history in order: Done from the miles tap, then Initial
        // from the kilometers tap.
        units.assertValues(PlainState.Done.INSTANCE, PlainState.Initial.INSTANCE);
        assertEquals(R.id.radio_btn_kilometers, binding.radioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void unitSetOnTheItemReachesTheGroup() {
        DistanceUnitItem item = new DistanceUnitItem();
        RadioGroupBinding2 binding = bind(item);
        item.setDistanceUnit(PlainState.Done.INSTANCE);
        // Without this flush the change would stay pending and the group would still show
        // kilometers.
        binding.executePendingBindings();
        assertEquals(R.id.radio_btn_miles, binding.radioGroup.getCheckedRadioButtonId());
    }
}
