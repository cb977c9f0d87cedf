/*
 * Runs ActivationCardConsumer under Robolectric against a RememberActivationCardActivity whose
 * tracker only records events. Each test then reads the activity's shadow for started intents and
 * checks its finishing flag. The first constructor argument picks the answer: 0 scans and 1
 * cancels. Only a true value makes the consumer act.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.charging.events.EventTracker;

import com.brinobex.presentation.mobile.activity.RememberActivationCardActivity;
import com.brinobex.presentation.mobile.activity.ScanChargeCardActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The activation reminder's two answers: "scan" tracks the activation and opens the card scanner
 * for result 9009 with the reminder's request code, "cancel" tracks the cancel and closes the
 * screen; a false value does neither.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCardConsumerTest {

    private final List<String> labels = new ArrayList<>();
    private RememberActivationCardActivity activity;

    @Before
    public void setUp() {
        // Reference 3 shows up at the end of the tracked label, and request code 7 must be copied
        // into the scanner intent.
        Intent intent = new Intent()
                .putExtra("extra_notification_reference", 3)
                .putExtra("extra_request_code", 7);
        // get() returns the activity without calling create(), so the tests see only what the
        // consumer does.
        activity = Robolectric.buildActivity(RememberActivationCardActivity.class, intent).get();
        // Replaces the activity's fragmentInjector with a tracker that keeps only trackEvent
        // calls, joined as category/action/label in call order, so labels.get(0) is the first
        // event.
        activity.fragmentInjector = new EventTracker() {
            @Override public void trackView(String screenName, String viewName) { }
            @Override public void trackClick(String screenName, String viewName) { }
            @Override public void trackTiming(String category, String name, long millis) { }
            @Override public void trackEvent(String category, String action, String label) {
                labels.add(category + "/" + action + "/" + label);
            }
            @Override public void trackError(String e) { }
            @Override public void trackToggle(String name, boolean on) { }
            @Override public void trackScreen(String name) { }
        };
    }

    @Test
    public void scanOpensTheScannerWithTheRemindersRequestCode() {
        new ActivationCardConsumer<Boolean>(0, activity).onChanged(Boolean.TRUE);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The scanner is started for result with the fixed code 9009, while the reminder's own
        // code 7 travels as an extra.
        assertEquals(9009, started.requestCode);
        assertEquals(ScanChargeCardActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.intent.getIntExtra("extra_request_code", 0));
        assertEquals("charge_card_activation/notified_to_activate/send_notification_3_activate", labels.get(0));
        // Scanning leaves the reminder open; only cancel finishes it.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancelClosesTheScreen() {
        new ActivationCardConsumer<Boolean>(1, activity).onChanged(Boolean.TRUE);

        assertEquals("charge_card_activation/notified_to_activate/send_notification_3_cancelled", labels.get(0));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void falseValuesDoNothing() {
        // Both answer kinds ignore false: no event is tracked, the screen does not finish and no
        // activity starts.
        new ActivationCardConsumer<Boolean>(0, activity).onChanged(Boolean.FALSE);
        new ActivationCardConsumer<Boolean>(1, activity).onChanged(Boolean.FALSE);

        assertTrue(labels.isEmpty());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
