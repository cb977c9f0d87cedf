package com.brinobex.presentation.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.backend.standin.BackendStandInServer;
import app.chargepoint.state.ChargeState;
import app.core.BusinessApplication;
import app.di.component2.AppComponent;
import app.di.component2.PushGraph;
import app.subscription.optional.OptionalValue;
import app.time.duration.Email;

import com.brinobex.presentation.mobile.receiver.SubscriptionReceiver;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The process-wide push and notification jobs, each service made and injected by the Application
 * over the backend stand-in: a new push token is registered with the backend; a status message of
 * a followed charge point becomes its status notification; the notification's "extend" action
 * follows the charge point anew (backend subscription and expiry alarm) and "stop following"
 * ends both.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationServicesTest {

    private static final long CHARGE_POINT = 7L;
    /**
     * Passed as the default extension duration: 30 * 60 000 ms is 1 800 000 ms.
     */
    private static final long THIRTY_MINUTES = 30 * 60_000L;

    private BackendStandInServer server;
    private AppComponent app;
    private Context context;

    @Before
    public void signIn() throws Exception {
        // The tests hand the service their own tokens: no token is made for this device at the start.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        server = BackendStandInServer.start();
        server.pointAppHere();
        server.state().addUser("driver@example.com", "secret", "Dana", "Driver");
        server.state().addLocation(CHARGE_POINT, 52.37, 4.89, "Main 1", "1011AA", "Amsterdam", "NLD", "Type2", 400, 32, 0.30,
                "NL*BNX*E7");
        context = RuntimeEnvironment.getApplication();
        app = ((BusinessApplication) context).appComponent;
        // blockingGet yields null when the login succeeds, so any other value fails setup.
        assertNull(app.userRepositoryProvider.get().login(new Email("driver@example.com"), "secret").blockingGet());
    }

    @After
    public void tearDown() {
        server.close();
    }

    private OptionalValue registeredToken() {
        // Reads the push token repository once; AbsentValue means no token has been stored.
        return PushGraph.of(app).pushTokenRepositoryProvider.get().get().blockingGet();
    }

    private ChargeState followState() throws InterruptedException {
        // A lambda cannot assign a local, so the result is written into this one-element array.
        // The status is asked for charge point 7 with the token push-1, the token the extend test
        // stores.
        ChargeState[] state = new ChargeState[1];
        onWorker(() -> state[0] = app.chargePointStatusRepositoryProvider.get()
                .observeStatus(new OptionalValue.PresentValue("push-1"), CHARGE_POINT).blockingFirst());
        return state[0];
    }

    /** Runs an intent service's work on a worker thread, as the service does, while the main looper runs. */
    private static void onWorker(Runnable work) throws InterruptedException {
        Thread worker = new Thread(work);
        worker.start();
        // At most 400 rounds, each draining the main looper and then waiting up to 25 ms for the
        // worker: about ten seconds of joins before giving up.
        for (int i = 0; i < 400 && worker.isAlive(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(25);
        }
        // If the worker is still running, the failure message carries its stack trace to show
        // where it is stuck.
        assertTrue("the service's work ended: " + java.util.Arrays.toString(worker.getStackTrace()), !worker.isAlive());
    }

    @Test
    public void aNewPushTokenIsRegisteredWithTheBackend() {
        PushNotificationMessagingService service =
                Robolectric.buildService(PushNotificationMessagingService.class).create().get();
        // Auto-init is off, so nothing is stored before onNewToken.
        assertEquals(OptionalValue.AbsentValue.INSTANCE, registeredToken());

        // The token handed to onNewToken must then be readable from the same repository.
        service.onNewToken("push-1");

        assertEquals(new OptionalValue.PresentValue("push-1"), registeredToken());
    }

    @Test
    public void aStatusMessageOfAChargePointBecomesItsStatusNotification() throws Exception {
        PushNotificationMessagingService service =
                Robolectric.buildService(PushNotificationMessagingService.class).create().get();
        // The bundle takes the place of a data message: notificationType selects the status path,
        // and chargePoint holds the charge point with id 7 as JSON.
        Bundle message = new Bundle();
        message.putString("notificationType", "availability");
        message.putString("chargePoint", "{\"id\":" + CHARGE_POINT
                + ",\"status\":\"available\",\"address\":\"Main 1\",\"coordinates\":{\"lat\":52.37,\"lng\":4.89}}");

        // onMessageReceived finishes on the worker, but the notification may be posted later,
        // hence the polling below of up to 100 rounds of 50 ms.
        onWorker(() -> service.onMessageReceived(new RemoteMessage(message)));

        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 100 && shadowOf(notifications).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        Notification status = shadowOf(notifications).getAllNotifications().get(0);
        // Its actions are "stop following" and "navigate" to this charge point.
        assertEquals(2, status.actions.length);
        // The first action targets StopFollowingService and carries the charge point id under
        // charge_point_id.
        Intent stop = shadowOf(status.actions[0].actionIntent).getSavedIntent();
        assertEquals(StopFollowingService.class.getName(), stop.getComponent().getClassName());
        assertEquals(CHARGE_POINT, stop.getLongExtra("charge_point_id", -1L));
    }

    @Test
    public void extendFollowsTheChargePointAgainAndStopFollowingEndsIt() throws Exception {
        // Stores push-1 as the current token, on the io scheduler, and waits for it. Extend and
        // followState then both work with that same token.
        PushGraph.of(app).pushTokenRepositoryProvider.get()
                .set(new OptionalValue.PresentValue("push-1")).subscribeOn(Schedulers.io()).blockingAwait();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

        // Extend gets notification id 3, charge point 7 and the 30-minute default duration.
        ExtendSubscriptionService extend = Robolectric.buildService(ExtendSubscriptionService.class).create().get();
        onWorker(() -> extend.onHandleIntent(new Intent(context, ExtendSubscriptionService.class)
                .putExtra("extension_subscription_notification_id", 3)
                .putExtra("extension_subscription_charge_point_id", CHARGE_POINT)
                .putExtra("extension_subscription_default_duration", THIRTY_MINUTES)));

        // After extend, the backend reports the charge point as followed. An expiry alarm is also
        // scheduled, whose intent reaches SubscriptionReceiver with the charge point id.
        assertTrue(followState() instanceof ChargeState.Present);
        ShadowAlarmManager.ScheduledAlarm expiry = alarms.getNextScheduledAlarm();
        assertNotNull(expiry);
        Intent expired = shadowOf(expiry.operation).getSavedIntent();
        assertEquals(SubscriptionReceiver.class.getName(), expired.getComponent().getClassName());
        assertEquals(CHARGE_POINT, expired.getLongExtra("extra_charge_point_id", -1L));

        // Stop uses the same notification id, with the charge point id under charge_point_id, a
        // different key from extend's.
        StopFollowingService stop = Robolectric.buildService(StopFollowingService.class).create().get();
        onWorker(() -> stop.onHandleIntent(new Intent(context, StopFollowingService.class)
                .putExtra("extra_notification_id", 3)
                .putExtra("charge_point_id", CHARGE_POINT)));

        // Stop-following ends both: the follow state is no longer Present, and no alarm remains
        // scheduled.
        assertTrue(!(followState() instanceof ChargeState.Present));
        assertNull(alarms.getNextScheduledAlarm());
    }
}
