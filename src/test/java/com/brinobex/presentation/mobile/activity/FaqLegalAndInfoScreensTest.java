/*
 * Drives two screens through Robolectric and checks what they start or show. In the first test,
 * the helper opened taps each row of FaqLegalActivity by its text and reads the browser intent
 * that tap queued, so each assertion consumes exactly one started activity. The info test builds
 * InfoActivity from the intent that CompactSettledSessionActivity.costInfoIntent returns. It then
 * reads the toolbar title, the header's visibility and the body text.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinobex.businessapp.R;

import app.testing.Forms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The FAQ & legal page opened from the Application: its four rows open the FAQ, about, privacy
 * and terms pages in the browser. The info page shows the title and body its launcher hands it
 * and hides the header it is not given.
 */
@RunWith(RobolectricTestRunner.class)
public class FaqLegalAndInfoScreensTest {

    @Test
    public void theFaqAndLegalRowsOpenTheirPages() {
        FaqLegalActivity activity = Robolectric.buildActivity(FaqLegalActivity.class).setup().get();

        // Each call taps one row and takes the one intent it started; a row that starts nothing
        // fails inside opened on assertNotNull.
        assertEquals(activity.getString(R.string.faq_url), opened(activity, R.string.faq_long));
        assertEquals(activity.getString(R.string.about_url), opened(activity, R.string.about));
        assertEquals(activity.getString(R.string.privacy_url), opened(activity, R.string.onb_privacy));
        assertEquals(activity.getString(R.string.terms_and_conditions_link), opened(activity, R.string.terms_and_conditions));
    }

    @Test
    public void theInfoPageShowsWhatItsLauncherHandsIt() {
        // the settled session's cost disclaimer opens the page with a title and a body
        Intent intent = CompactSettledSessionActivity.costInfoIntent(RuntimeEnvironment.getApplication());
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.csh_session_cost_title),
                String.valueOf(((Toolbar) activity.findViewById(R.id.app_bar)).getTitle()));
        // The header is expected GONE, not merely INVISIBLE, so it takes no room in the layout
        // when the launcher gives no header.
        assertEquals(View.GONE, activity.findViewById(R.id.view_header).getVisibility());
        assertEquals(activity.getString(R.string.csh_session_cost_limitation_info),
                String.valueOf(((TextView) activity.findViewById(R.id.view_body)).getText()));
    }

    /** The user taps the row with this word; the page it opens in the browser. */
    private static String opened(FaqLegalActivity activity, int word) {
        Forms.tap(activity, activity.getString(word));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // String.valueOf turns a missing URI into the text "null", so a row that opens the browser
        // without data fails on the equality check instead of throwing.
        return String.valueOf(intent.getData());
    }
}
