/*
 * Walks the whole account creation flow as a user on a fresh start, against BackendStandInServer,
 * with a key store and keys library replaced for Robolectric. The Forms and Screens helpers find
 * views by text or id, type, tap and wait. Codes the server records per address link the steps:
 * each send must record a new code, and the confirm link carries the last one. The choreographer
 * is paused only around the resend part, so fades there advance with looper time.
 */
package com.brinobex.presentation.mobile.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.brinobex.businessapp.R;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.testing.Forms;
import app.testing.KeysLibraryStandIn;
import app.testing.Screens;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Creating an account on the screen that the first start opens, against the backend stand-in: the
 * name and e-mail steps register the customer (Next waits for a valid address), the step after
 * them says where the mail went and sends it again on "Resend email" (each time it shows again)
 * or, after "Change email address", to the address typed again; the mailed confirm link opens the
 * password step (whose rule rows hide as the typed password meets each rule), and "Create account"
 * on the legal step signs the new user in and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.brinobex.presentation.mobile.activity", "com.brinobex.data.repository"},
        shadows = KeysLibraryStandIn.class)
public class AddAccountScreenTest {

    // First address typed; the confirm mail goes here until the address is changed.
    private static final String EMAIL = "ann@example.com";
    // Address typed after "Change email address"; the final code is read for it.
    private static final String CHANGED = "ann.smith@example.com";

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        // Installed before the server starts and before any activity is built.
        AndroidKeyStoreStandIn.install();
        server = BackendStandInServer.start();
        server.pointAppHere();
        // Location permissions are granted up front, so permission checks during the flow return
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void everyStepLeadsToTheCreatedAccount() throws Exception {
        // Forms.next returns the activity that MainActivity started, here the account screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddAccountActivity intro = Forms.next(main);
        Forms.tap(intro, intro.getString(R.string.onb_create_account));

        Forms.type(intro, R.id.first_name_layout, "Ann");
        Forms.type(intro, R.id.last_name_layout, "Smith");
        Forms.tap(intro, intro.getString(R.string.next));
        // "ann@" has no domain, so Next must stay disabled.
        Forms.type(intro, R.id.email_layout, "ann@");
        assertFalse("Next waits for a valid address", nextButton(intro).isEnabled());
        Forms.type(intro, R.id.email_layout, EMAIL);
        // Paused here and resumed before "Change email address", so the later waits work with
        // normal animation timing.
        ShadowChoreographer.setPaused(true); // the next step's fades run in the looper's time, as a user sees them
        Forms.tap(nextButton(intro));
        // Waiting on the recorded code proves the registration request and the send both reached
        // the server.
        Screens.waitFor(() -> server.state().mailedCode(EMAIL) != null);
        String first = server.state().mailedCode(EMAIL);
        assertNotNull("the confirm mail", first);

        // The step says what to do with the mail and where it went; "Resend email", shown after a
        // while, sends it again, and again once it shows again after the sent note.
        String title = intro.getString(R.string.onb_verif_email_title);
        Screens.waitFor(() -> Forms.shown(intro, title) != null);
        assertNotNull(Forms.shown(intro, title));
        assertNotNull(Forms.shown(intro, EMAIL));
        // The text's parent is the view whose alpha fades and which takes the tap.
        View change = (View) Forms.shown(intro, intro.getString(R.string.onb_verif_email_change_address)).getParent();
        assertEquals("\"Change email address\" shows at once", 1f, change.getAlpha(), 0f);
        // Looked up once, before the taps, so its alpha can be polled after each send.
        View sent = Forms.shown(intro, intro.getString(R.string.onb_verif_email_sent_again));
        // resendShown advances 11 s of looper time before the tap, then the sent note is awaited
        // at full alpha.
        Forms.tap(resendShown(intro));
        Screens.waitFor(() -> sent.getAlpha() == 1f);
        assertEquals("\"Change email address\" still shows", 1f, change.getAlpha(), 0f);
        String second = server.state().mailedCode(EMAIL);
        // Each send replaces the code the server holds for the address, so consecutive codes
        // differ.
        assertNotEquals("the mail sent again, with a new link", first, second);
        Forms.tap(resendShown(intro));
        Screens.waitFor(() -> sent.getAlpha() == 1f);
        assertNotEquals("the mail sent a third time", second, server.state().mailedCode(EMAIL));

        // "Change email address", shown at once after a send too, takes the address again (its
        // field above its button) and sends the mail there.
        ShadowChoreographer.setPaused(false);
        Forms.tap(change);
        Forms.type(intro, R.id.email_layout, CHANGED);
        View field = intro.findViewById(R.id.email_layout);
        View send = Forms.shown(intro, intro.getString(R.string.onb_resend_email));
        int[] fieldAt = new int[2];
        int[] sendAt = new int[2];
        field.getLocationInWindow(fieldAt);
        send.getLocationInWindow(sendAt);
        // The top of the button is at or below the bottom of the field, i.e. the field's top plus
        // its height.
        assertTrue("the button stands below the field", sendAt[1] >= fieldAt[1] + field.getHeight());
        Forms.tap(send);
        Screens.waitFor(() -> server.state().mailedCode(CHANGED) != null);
        String code = server.state().mailedCode(CHANGED);

        // The last code for the new address goes into the link's key parameter.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://app.example.com/business/registration/confirm?key=" + code));
        // Opening the link through LinkDispatcherActivity is what starts the password step.
        Activity dispatcher = Robolectric.buildActivity(LinkDispatcherActivity.class, link).setup().get();
        AddAccountActivity confirm = Forms.next(dispatcher);
        // "abc" meets only the lower-case rule, so only that row hides.
        Forms.type(confirm, R.id.textInputLayout2, "abc");
        assertNull(Forms.shown(confirm, confirm.getString(R.string.pwd_include_lower_case)));
        assertNotNull(Forms.shown(confirm, confirm.getString(R.string.onb_include_number)));
        assertNotNull(Forms.shown(confirm, confirm.getString(R.string.onb_password_min_chars)));
        assertNotNull(Forms.shown(confirm, confirm.getString(R.string.pwd_include_upper_case)));
        assertNotNull(Forms.shown(confirm, confirm.getString(R.string.pwd_include_special_char)));
        // "Abcdefg1" is 8 characters with an upper-case letter and a digit, so only the
        // special-character row is left.
        Forms.type(confirm, R.id.textInputLayout2, "Abcdefg1");
        assertNull(Forms.shown(confirm, confirm.getString(R.string.onb_include_number)));
        assertNull(Forms.shown(confirm, confirm.getString(R.string.onb_password_min_chars)));
        assertNull(Forms.shown(confirm, confirm.getString(R.string.pwd_include_upper_case)));
        assertNotNull(Forms.shown(confirm, confirm.getString(R.string.pwd_include_special_char)));
        // "Abcdef1!" adds the special character and meets every rule.
        Forms.type(confirm, R.id.textInputLayout2, "Abcdef1!");
        Forms.tap(confirm, confirm.getString(R.string.onb_save_password));

        // Every shown checkbox on the legal step is ticked, whatever their number.
        for (CheckBox box : boxes(confirm.getWindow().getDecorView(), new ArrayList<>())) {
            Forms.tap(box);
        }
        Forms.tap(confirm, confirm.getString(R.string.onb_create_account));
        // Waits until the screen starts finishing after "Create account".
        Forms.waitFor(confirm, confirm::isFinishing);

        assertTrue("the screen closes", confirm.isFinishing());
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The first value of the logged-in stream must be true.
        assertTrue(app.isLoggedInProvider.get().stream().blockingFirst());
        // The server no longer holds the code once the account is created.
        assertNull("the code is used", server.state().mailedCode(CHANGED));
    }

    /** "Resend email" once it shows: a user waits the ten seconds that the step waits after it opens or sends. */
    private static View resendShown(Activity activity) {
        // Eleven seconds of looper time passes the ten-second wait with a second to spare.
        View resend = (View) Forms.shown(activity, activity.getString(R.string.onb_resend_email)).getParent();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals("\"Resend email\" shows", 1f, resend.getAlpha(), 0f);
        return resend;
    }

    /** The Next button of the step that shows. */
    private static View nextButton(Activity activity) {
        // Only a shown Button whose text is Next matches, so buttons of hidden steps are skipped.
        return Screens.find(activity.getWindow().getDecorView(),
                view -> view instanceof Button && view.isShown() && activity.getString(R.string.next).contentEquals(((Button) view).getText()));
    }

    // Depth-first search. A shown CheckBox is added and not descended into; a hidden one is
    // skipped. Groups are always searched, but the children of a hidden group are not shown and so
    // are never added.
    private static List<CheckBox> boxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox && view.isShown()) {
            found.add((CheckBox) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                boxes(((android.view.ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }
}
