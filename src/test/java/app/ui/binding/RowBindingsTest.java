/*
 * Inflates two row layouts with a plain LayoutInflater and wraps each in its generated binding
 * class directly. ClickableTextBinding is checked for its text, its click forwarding and its
 * rebinding to a second item, and ExternalLinkBinding for its label variable. Both tests also
 * check which numeric variable ids each binding accepts through setVariable.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.charging.items.ClickableRowItem;

import com.brinobex.businessapp.R;

import io.reactivex.observers.TestObserver;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Row bindings on their layouts, built the way the app's mapper builds them: the bound item's
 * name reaches the row and a click on the row reaches the item; the label of an external link row
 * follows its variable.
 */
@RunWith(RobolectricTestRunner.class)
public class RowBindingsTest {

    private static View inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void clickableRowShowsItsItemAndForwardsClicks() {
        View root = inflate(R.layout.item_row_2);
        // The root must carry this tag for the generated binding, so the check confirms the
        // inflated layout matches the binding built on it.
        assertEquals("layout/item_row_2_0", root.getTag());
        ClickableTextBinding binding = new ClickableTextBinding(null, root);
        binding.executePendingBindings();
        // Without an item the row has no click listener.
        assertFalse(binding.frameContainer.hasOnClickListeners());

        ClickableRowItem item = new ClickableRowItem("Model 3");
        TestObserver<Unit> clicks = item.clicks.test();
        // Id 86 is accepted here and 47 refused below, while ExternalLinkBinding accepts 47 and
        // refuses 86. setVariable returns whether the binding owns the id.
        assertTrue(binding.setVariable(86, item));
        binding.executePendingBindings();
        assertEquals("Model 3", binding.textView.getText().toString());

        binding.frameContainer.performClick();
        binding.frameContainer.performClick();
        // Two clicks give two emissions, so the listener forwards every click, not just the first.
        clicks.assertValueCount(2);

        // A new item takes over the same row: its clicks go to it, not to the first one.
        ClickableRowItem other = new ClickableRowItem("Zoe");
        TestObserver<Unit> otherClicks = other.clicks.test();
        binding.setViewModel(other);
        binding.executePendingBindings();
        assertEquals("Zoe", binding.textView.getText().toString());
        binding.frameContainer.performClick();
        otherClicks.assertValueCount(1);
        // The first item's count stays at 2, so the listener reaches the current view model rather
        // than the one bound first.
        clicks.assertValueCount(2);

        // Unknown variable ids are refused.
        assertFalse(binding.setVariable(47, item));
    }

    @Test
    public void externalLinkLabelFollowsItsVariable() {
        View root = inflate(R.layout.item_external_link);
        ExternalLinkBinding binding = new ExternalLinkBinding(null, root);
        binding.executePendingBindings();
        // With the label never set, the bound text is empty.
        assertEquals("", binding.label.getText().toString());

        assertTrue(binding.setVariable(47, "Terms of use"));
        binding.executePendingBindings();
        assertEquals("Terms of use", binding.label.getText().toString());

        // The typed setter and setVariable(47, ...) set the same variable, and the later value
        // wins.
        binding.setLabel("Privacy");
        binding.executePendingBindings();
        assertEquals("Privacy", binding.label.getText().toString());
        assertFalse(binding.setVariable(86, "other"));
    }
}
