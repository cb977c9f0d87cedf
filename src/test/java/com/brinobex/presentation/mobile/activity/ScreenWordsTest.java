package com.brinobex.presentation.mobile.activity;

import static app.testing.Screens.find;
import static app.testing.Screens.laidOut;
import static app.testing.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.backend.standin.BackendStandInServer;
import app.business.items.MoreMenuItem;
import app.testing.AndroidKeyStoreStandIn;
import app.ui.adapter.CompositeAdapter;

import com.brinobex.businessapp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Views that a user reads before tapping: each screen family, reached from MainActivity (or the
 * link the app opens), shows the words of its titles, buttons, boxes and radios, and its views
 * don't sit on one another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class ScreenWordsTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theFeedbackScreensNameTheirButtons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class,
                openFromMoreTab(main, R.string.hc_feedback)).setup().get();
        shows(feedback, R.id.title, R.string.ask_feedback_message);
        shows(feedback, R.id.positive_button, R.string.ask_feedback_positive);
        shows(feedback, R.id.negative_button, R.string.ask_feedback_negative);
        shows(feedback, R.id.suggestion_button, R.string.feedback_suggestion);
        apart(feedback, R.id.title, R.id.positive_button, R.id.negative_button, R.id.suggestion_button);

        // "Yes": the rating question, whose "Sure" opens the store listing.
        feedback.findViewById(R.id.positive_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shows(feedback, R.id.title, R.string.rate_question_android);
        shows(feedback, R.id.negative_button, R.string.sure);
        shows(feedback, R.id.positive_button, R.string.no_thanks);
        apart(feedback, R.id.title, R.id.negative_button, R.id.positive_button);
        feedback.findViewById(R.id.negative_button).performClick();
        assertEquals(feedback.getString(R.string.app_store_link), shadowOf(feedback).getNextStartedActivity().getDataString());

        // Back, then "Not really": the feedback question.
        feedback.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        feedback.findViewById(R.id.negative_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shows(feedback, R.id.title, R.string.feedback_question);
        shows(feedback, R.id.positive_button, R.string.sure);
        shows(feedback, R.id.negative_button, R.string.no_thanks);
        apart(feedback, R.id.title, R.id.positive_button, R.id.negative_button);
    }

    @Test
    public void theAccountScreensNameTheirButtonsAndBoxes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent signUp = openFromMoreTab(main, R.string.log_in);
        assertEquals(AddAccountActivity.class.getName(), signUp.getComponent().getClassName());
        AddAccountActivity intro = Robolectric.buildActivity(AddAccountActivity.class, signUp).setup().get();
        waitFor(() -> intro.findViewById(R.id.intro_log_in) != null);
        shows(intro, R.id.intro_create_account, R.string.onb_create_account);
        shows(intro, R.id.intro_log_in, R.string.log_in);
        apart(intro, R.id.on_boarding_pager, R.id.intro_create_account, R.id.intro_log_in);

        intro.findViewById(R.id.intro_log_in).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        Button forgot = find(login.getWindow().getDecorView(), view -> view instanceof Button
                && login.getString(R.string.onb_forgot_password).contentEquals(((Button) view).getText()));
        assertNotNull("the forgot-password button", forgot);
        View signIn = find(login.getWindow().getDecorView(), view -> view instanceof Button
                && login.getString(R.string.onb_sign_in).contentEquals(((Button) view).getText()));
        assertNotNull("the sign-in button", signIn);
        apart(login, R.id.login_form, R.id.login_action);

        // The confirm link of the sign-up mail opens the password step; its button leads to the
        // legal step.
        AddAccountActivity link = Robolectric.buildActivity(AddAccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAccountActivity.class)
                        .putExtra("com.brinobex.presentation.mobile.activity.EXTRA_ACTIVATION_CODE", "code-1")).setup().get();
        waitFor(() -> find(link.getWindow().getDecorView(), view -> view instanceof EditText) != null);
        ((EditText) find(link.getWindow().getDecorView(), view -> view instanceof EditText)).setText("Abcdef1!");
        shadowOf(Looper.getMainLooper()).idle();
        tapButton(link, R.string.onb_save_password);
        waitFor(() -> link.findViewById(R.id.legal_terms) != null);
        shows(link, R.id.legal_terms, R.string.onb_accept_terms);
        shows(link, R.id.legal_privacy, R.string.onb_accept_privacy);
        shows(link, R.id.legal_marketing, R.string.onb_marketing_opt_in);
        apart(link, R.id.account_legal_title, R.id.account_legal_message, R.id.legal_terms, R.id.legal_privacy,
                R.id.legal_marketing, R.id.legal_action);
    }

    /** Taps the more tab's entry with this title and gives the intent of the screen it opens. */
    static Intent openFromMoreTab(MainActivity main, int title) {
        main.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = laidOut(find(main.getWindow().getDecorView(), view -> view instanceof RecyclerView
                && ((RecyclerView) view).getAdapter() instanceof CompositeAdapter));
        CompositeAdapter adapter = (CompositeAdapter) menu.getAdapter();
        shadowOf(main).clearNextStartedActivities();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            Object item = adapter.delegate.getItem(position);
            if (item instanceof MoreMenuItem && main.getString(title).equals(((MoreMenuItem) item).title)) {
                menu.findViewHolderForAdapterPosition(position).itemView.performClick();
                waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
                return shadowOf(main).getNextStartedActivity();
            }
        }
        throw new AssertionError("no entry " + main.getString(title));
    }

    /** Taps the shown button with this word. */
    static void tapButton(Activity activity, int word) {
        View button = find(laidOut(activity.getWindow().getDecorView()), view -> view instanceof Button
                && view.isShown() && activity.getString(word).contentEquals(((Button) view).getText()));
        assertNotNull("a button " + activity.getString(word), button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view shows this word. */
    static void shows(Activity activity, int id, int word) {
        TextView view = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), view);
        assertEquals(activity.getString(word), view.getText().toString());
    }

    /** Laid out on a phone-sized screen, no two of these views share a pixel and each has a height. */
    static void apart(Activity activity, int... ids) {
        laidOut(activity.getWindow().getDecorView());
        Rect[] boxes = new Rect[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View view = activity.findViewById(ids[i]);
            assertNotNull(activity.getResources().getResourceEntryName(ids[i]), view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            boxes[i] = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            assertTrue(activity.getResources().getResourceEntryName(ids[i]) + " has a height", view.getHeight() > 0);
            for (int j = 0; j < i; j++) {
                assertFalse(activity.getResources().getResourceEntryName(ids[j]) + " " + boxes[j] + " and "
                        + activity.getResources().getResourceEntryName(ids[i]) + " " + boxes[i] + " overlap",
                        Rect.intersects(boxes[i], boxes[j]));
            }
        }
    }
}
