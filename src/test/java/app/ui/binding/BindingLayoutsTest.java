/*
 * Inflates real layouts and wraps them in generated binding classes, constructed with a null first
 * argument. It then checks that setVariable, the generated setter and click handlers reach the
 * views once executePendingBindings has applied them. Binding updates are applied in that call,
 * which is why each change is followed by one before the views are read.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.LiveData;

import app.business.details.ChargeSessionContract;
import app.databinding.TextBinding;

import com.brinobex.businessapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Bindings built on their layouts the way the app's mapper builds them (root tagged
 * layout/&lt;name&gt;_0): variables set on them reach their views.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    private static View inflate(int layout) {
        Context context = RuntimeEnvironment.getApplication();
        // Inflates without a parent, so the root is what the binding wraps.
        return LayoutInflater.from(context).inflate(layout, null, false);
    }

    @Test
    public void textVariableReachesTheTextView() {
        View root = inflate(R.layout.view_sub_head_line_header);
        // The root carries the layout tag the binding is built against.
        assertEquals("layout/view_sub_head_line_header_0", root.getTag());
        TextBinding binding = new TextBinding(null, root);

        // setVariable returns true only for a variable id the binding knows; 79 sets the same text
        // as setText below.
        assertTrue(binding.setVariable(79, "Charge points"));
        // Setting a variable only schedules the update; this applies it at once on the test
        // thread.
        binding.executePendingBindings();
        assertEquals("Charge points", binding.textView.getText().toString());

        binding.setText("Home charger");
        binding.executePendingBindings();
        assertEquals("Home charger", binding.textView.getText().toString());

        // An id the layout has no variable for is refused and changes nothing.
        assertFalse(binding.setVariable(86, "other"));
        binding.executePendingBindings();
        assertEquals("Home charger", binding.textView.getText().toString());
    }

    @Test
    public void clicksReachTheBoundProfile() {
        // The same id 86 that TextBinding refuses is the profile variable here.
        DialogCloseBinding binding = new DialogCloseBinding(null, inflate(R.layout.activity_new_alert));
        binding.executePendingBindings();
        // The primary button (tagged binding_1) refreshes, the secondary one (binding_2) logs out;
        // without a profile the clicks do nothing.
        binding.detailText.performClick();
        binding.frame.performClick();

        CountingProfile profile = new CountingProfile();
        assertTrue(binding.setVariable(86, profile));
        binding.executePendingBindings();
        // One click on detailText calls refresh only.
        binding.detailText.performClick();
        assertEquals(1, profile.refreshes);
        assertEquals(0, profile.logouts);
        // Two clicks on frame call onLogoutClicked twice and leave the refresh count at 1.
        binding.frame.performClick();
        binding.frame.performClick();
        assertEquals(1, profile.refreshes);
        assertEquals(2, profile.logouts);
    }

    /**
     * Counts the two callbacks the buttons call. Its LiveData getters return null because this
     * test only checks clicks.
     */
    private static final class CountingProfile implements ChargeSessionContract {
        int refreshes;
        int logouts;

        @Override
        public LiveData<ChargeState> getCardState() {
            return null;
        }

        @Override
        public LiveData<CardSelection> getCardSelection() {
            return null;
        }

        @Override
        public LiveData<SessionState> getSessionState() {
            return null;
        }

        @Override
        public void onLogoutClicked() {
            logouts++;
        }

        @Override
        public void refresh() {
            refreshes++;
        }
    }
}
