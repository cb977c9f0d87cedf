/*
 * Inflates the menu row layout under Robolectric, binds an HcMoreMenuItem by hand, and wires the
 * container's click listener. It then toggles the item's enabled state and, after each
 * executePendingBindings, checks the container's alpha and whether a click reaches item.clicks.
 * The click count only grows while the item is enabled.
 */
package app.charging.items;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.IconItemBinding;

import com.brinobex.businessapp.R;

import io.reactivex.observers.TestObserver;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A home-charger menu row on its layout: a disabled row is dimmed and swallows clicks, an enabled
 * one is opaque and forwards them to the item.
 */
@RunWith(RobolectricTestRunner.class)
public class HcMoreMenuItemTest {

    @Test
    public void disabledRowIsDimmedAndDropsClicks() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.item_hc_menu, null, false);
        // The binding is built over the inflated root, with null as its first argument.
        IconItemBinding binding = new IconItemBinding(null, root);

        HcMoreMenuItem item = new HcMoreMenuItem("Reset", null, 0, 0, 12);
        // Subscribes before any click so that every forwarded click is counted.
        TestObserver<Unit> clicks = item.clicks.test();
        // As the row's holder does, without DataBindingUtil (its mapper is not in the build yet).
        binding.bindItem(item);
        // The listener wraps the item, so a tap reaches item.clicks only through it; disabled taps
        // are dropped along this path.
        binding.container.setOnClickListener(new HcMoreMenuClickListener(item));
        // Binding changes reach the view only when pending bindings run, so each alpha check needs
        // this call after the state change.
        binding.executePendingBindings();
        assertEquals(1.0f, binding.container.getAlpha(), 0.0f);

        binding.container.performClick();
        clicks.assertValueCount(1);

        // Disabling dims the row to 0.5, and the following tap leaves the count at 1.
        item.setEnabledState(false);
        binding.executePendingBindings();
        assertEquals(0.5f, binding.container.getAlpha(), 0.0f);
        binding.container.performClick();
        clicks.assertValueCount(1);

        // Re-enabling restores full alpha, and the next tap brings the count to 2.
        item.setEnabledState(true);
        binding.executePendingBindings();
        assertEquals(1.0f, binding.container.getAlpha(), 0.0f);
        binding.container.performClick();
        clicks.assertValueCount(2);
    }
}
