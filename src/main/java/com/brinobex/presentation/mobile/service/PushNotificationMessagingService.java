/*
 * Fields are filled by the application's service builder in onCreate and must be set before
 * anything reads them, so the status subscription is opened right after injection and closed in
 * onDestroy. A new token is stored synchronously on the messaging worker thread. A data message is
 * copied into an ArrayMap and passed to pushMessages.setHeaders, which works out what it means. A
 * failure to store a token does not leave onNewToken; it goes to the global RxJava error handler
 * instead.
 */
package com.brinobex.presentation.mobile.service;

import androidx.collection.ArrayMap;

import app.charging.repository.StatusMessageSource;
import app.charging2.ChargingDependencies;
import app.core.subscription.push.token.PushTokenSubscriber;
import app.di.builders.ServiceBuilders;
import app.di.services.PushNotificationMessagingServiceInjector;
import app.presentation.ProfileView2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Receives the push messages: a new push token is stored for the subscriptions that follow charge
 * points and sessions, and each data message is handed to the push message store, which turns it
 * into a charge-point status, charge-card state or session status update for its observers; a
 * followed charge point's status update is shown as its status notification.
 */
public class PushNotificationMessagingService extends FirebaseMessagingService {

    public PushTokenSubscriber subscribeForPushNotifications;
    public StatusMessageSource pushMessages;
    /** The charge-point status updates of the push messages, with the charge point's address. */
    public ChargingDependencies locationStatusUpdates;
    public ProfileView2 notifier;
    private Disposable statusNotifications;

    @Override
    public void onCreate() {
        super.onCreate();
        ((PushNotificationMessagingServiceInjector) ((ServiceBuilders) getApplication())
                .serviceBuilder(PushNotificationMessagingService.class)
                .build())
                .injectPushNotificationMessagingService(this);
        // This must follow the injection above, since locationStatusUpdates and notifier are null
        // until then. Every update is passed to notifier.showItems. An error goes to
        // errorReporter, after which the subscription has ended and no further notifications are
        // shown until the service is created again.
        statusNotifications = locationStatusUpdates.observable()
                .subscribe(notifier::showItems, locationStatusUpdates.errorReporter::report);
    }

    @Override
    public void onDestroy() {
        // Ends the subscription opened in onCreate, so no update reaches the notifier after the
        // service is gone.
        statusNotifications.dispose();
        super.onDestroy();
    }

    /** Runs on the messaging service's worker thread, which waits until the token is stored. */
    @Override
    public void onNewToken(String token) {
        try {
            // blockingAwait rethrows a failure as a RuntimeException, which is caught below; the
            // token is not retried here.
            subscribeForPushNotifications.subscribe(token).blockingAwait();
        } catch (RuntimeException error) {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // setHeaders gets a map of its own rather than the message's map.
        ArrayMap<String, String> data = new ArrayMap<>();
        data.putAll(message.getData());
        pushMessages.setHeaders(data);
    }
}
