// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (firebase-messaging). The served
// package needs the real Firebase runtime and Google Play services, which can't run here (the
// project's FirebaseApp is a stand-in too). This service takes the two intents FCM hands a
// messaging service, a new registration token and a data message, and passes them to the hooks
// that subclasses override, one intent at a time on the service's own worker thread, as FCM does.
// The host here (Robolectric) starts no service, so FirebaseMessaging hands its intents through
// deliver, which runs the service's life as the system does.
package com.google.firebase.messaging;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    /** Action of the intent that carries a data message (its extras are the message). */
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    /** Action of the intent that carries a new registration token in the extra "token". */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The main thread's handler when deliver started this service: it ends the service once the intent is handled. */
    private Handler host;

    /**
     * Starts the app's messaging service with one intent, as the system does: makes and attaches
     * it, runs onCreate and onStartCommand on the main thread, and destroys it once it stops.
     */
    static void deliver(Application app, String serviceClass, Intent intent) {
        FirebaseMessagingService service;
        try {
            service = (FirebaseMessagingService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The messaging service " + serviceClass + " can't be made", e);
        }
        service.attach(app.getBaseContext(), null, serviceClass, null, app, null);
        service.host = new Handler(Looper.getMainLooper());
        service.onCreate();
        service.onStartCommand(intent, 0, 1);
    }

    /** Called for each data message that reaches the app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the app's registration token is made or changed. */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                if (intent != null) {
                    // Every receive intent with extras goes to onMessageReceived here, whatever
                    // its message_type; the library sends deleted-message, sent and send-error
                    // types to onDeletedMessages, onMessageSent and onSendError, and may show a
                    // notification message itself while the app is in the background.
                    if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                        onNewToken(intent.getStringExtra("token"));
                    } else if (ACTION_RECEIVE.equals(intent.getAction()) && intent.getExtras() != null) {
                        onMessageReceived(new RemoteMessage(intent.getExtras()));
                    }
                }
                stopSelf(startId);
                if (host != null) {
                    host.post(FirebaseMessagingService.this::onDestroy);
                }
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
