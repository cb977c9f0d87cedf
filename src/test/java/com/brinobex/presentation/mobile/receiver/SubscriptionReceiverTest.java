package com.brinobex.presentation.mobile.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import app.backend.standin.BackendStandInServer;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.time.duration.Email;

import com.brinobex.presentation.mobile.service.ExtendSubscriptionService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The expiry alarm of a followed charge point reaches SubscriptionReceiver, made by the
 * Application's receiver builder: a logged-in user gets the "subscription expired" notification
 * with its "extend" action; a logged-out one gets none.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionReceiverTest {

    private BackendStandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = BackendStandInServer.start();
        // From here on the app's backend calls go to this server.
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private NotificationManager fire() throws InterruptedException {
        new SubscriptionReceiver().onReceive(context, new Intent(context, SubscriptionReceiver.class)
                .putExtra("extra_charge_point_id", 7L)
                .putExtra("extra_charge_point_address", "Main 1, Amsterdam"));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The logged-in state is read off the main thread.
        for (int i = 0; i < 40 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            // Up to 40 rounds of 50 ms, about two seconds, each followed by draining the main
            // looper so that posts queued from the background run. The loop ends early once a
            // notification exists.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return notifications;
    }

    @Test
    public void aLoggedInUserIsToldTheSubscriptionExpiredAndMayExtendIt() throws Exception {
        AppComponent app = ((BusinessApplication) context).appComponent;
        // blockingGet yields null when the login succeeds, so this checks the user is logged in
        // before the alarm fires.
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());

        NotificationManager notifications = fire();

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification expired = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Main 1, Amsterdam", shadowOf(expired).getContentTitle().toString());
        // The first action's pending intent targets ExtendSubscriptionService and carries the
        // charge point id under its own key, which differs from the receiver's
        // extra_charge_point_id.
        Intent extend = shadowOf(expired.actions[0].actionIntent).getSavedIntent();
        assertEquals(ExtendSubscriptionService.class.getName(), extend.getComponent().getClassName());
        assertEquals(7L, extend.getLongExtra("extension_subscription_charge_point_id", -1L));
    }

    @Test
    public void aLoggedOutUserGetsNoNotification() throws Exception {
        // Without a login, the full polling wait passes and no notification is posted.
        assertTrue(shadowOf(fire()).getAllNotifications().isEmpty());
    }
}
