package com.brinobex.presentation.mobile.service;

import androidx.collection.ArrayMap;

import app.charging.repository.StatusMessageSource;
import app.core.subscription.push.token.PushTokenSubscriber;
import app.di.builders.ServiceBuilders;
import app.di.services.PushNotificationMessagingServiceInjector;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Receives the push messages: a new push token is stored for the subscriptions that follow charge
 * points and sessions, and each data message is handed to the push message store, which turns it
 * into a charge-point status, charge-card state or session status update for its observers.
 */
public class PushNotificationMessagingService extends FirebaseMessagingService {

    public PushTokenSubscriber subscribeForPushNotifications;
    public StatusMessageSource pushMessages;

    @Override
    public void onCreate() {
        super.onCreate();
        ((PushNotificationMessagingServiceInjector) ((ServiceBuilders) getApplication())
                .serviceBuilder(PushNotificationMessagingService.class)
                .build())
                .injectPushNotificationMessagingService(this);
    }

    /** Runs on the messaging service's worker thread, which waits until the token is stored. */
    @Override
    public void onNewToken(String token) {
        try {
            subscribeForPushNotifications.subscribe(token).blockingAwait();
        } catch (RuntimeException error) {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        ArrayMap<String, String> data = new ArrayMap<>();
        data.putAll(message.getData());
        pushMessages.setHeaders(data);
    }
}
