package com.brinobex.presentation.mobile.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.FeedbackActivity;
import com.brinobex.presentation.mobile.activity.MainActivity;
import com.brinobex.presentation.mobile.activity.SettingsActivity;
import com.brinobex.presentation.mobile.service.PushNotificationMessagingService;

import app.backend.standin.BackendStandInServer;
import app.business.items.MoreMenuItem;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.testing.AndroidKeyStoreStandIn;
import app.time.duration.Email;
import app.ui.adapter.CompositeAdapter;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The more tab of MainActivity: its side menu lists the entries, and tapping the settings or the
 * feedback entry opens that screen; signing out from the menu's confirmation logs the user out,
 * also when the device's push token came before sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brinobex.presentation.mobile.activity")
public class MoreTabTest {

    private BackendStandInServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        server.pointAppHere();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theMenuEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView menu = findMenu(activity.getWindow().getDecorView());
        assertNotNull("the side menu's list", menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);
        CompositeAdapter adapter = (CompositeAdapter) menu.getAdapter();

        tap(menu, adapter, activity.getString(R.string.settings));
        assertEquals(SettingsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        tap(menu, adapter, activity.getString(R.string.hc_feedback));
        assertEquals(FeedbackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void signingOutWithAPushTokenFromBeforeSignInLogsTheUserOut() throws Exception {
        AndroidKeyStoreStandIn.install();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        AppComponent app = ((BusinessApplication) RuntimeEnvironment.getApplication()).appComponent;
        // The device's push token comes at install, before the user signs in.
        Robolectric.buildService(PushNotificationMessagingService.class).create().get().onNewToken("push-token-1");
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNavigation.setSelectedItemId(R.id.more);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = findMenu(activity.getWindow().getDecorView());
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 4000);

        tap(menu, (CompositeAdapter) menu.getAdapter(), activity.getString(R.string.sign_out));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 100 && app.isLoggedInProvider.get().stream().blockingFirst(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }

        assertFalse(app.isLoggedInProvider.get().stream().blockingFirst());
        assertFalse(app.preferencesProvider.get().contains("com.brinobex.businessapp.key.token"));
    }

    private static void tap(RecyclerView menu, CompositeAdapter adapter, String title) {
        for (int position = 0; position < adapter.getItemCount(); position++) {
            Object item = adapter.delegate.getItem(position);
            if (item instanceof MoreMenuItem && title.equals(((MoreMenuItem) item).title)) {
                menu.findViewHolderForAdapterPosition(position).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    private static Intent nextStarted(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static RecyclerView findMenu(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CompositeAdapter
                && ((CompositeAdapter) ((RecyclerView) view).getAdapter()).getItemCount() > 0
                && ((CompositeAdapter) ((RecyclerView) view).getAdapter()).delegate.getItem(0) instanceof MoreMenuItem) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findMenu(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
