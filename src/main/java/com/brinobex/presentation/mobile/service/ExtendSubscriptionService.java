/*
 * Handles a notification action on the IntentService worker thread, one intent at a time, and
 * ignores a null intent. onCreate injects the notification manager and the repository from the
 * application's service builder. onHandleIntent cancels the notification by its id. It then asks
 * the repository to extend following for the charge point and duration from the extras, and waits
 * for the result.
 */
package com.brinobex.presentation.mobile.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import app.di.builders.ServiceBuilders;
import app.di.services.ExtendSubscriptionServiceInjector;
import app.lanlevia.location.ChargeSessionRepository;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Started by the "continue" action of a charge point's expired-subscription notification: closes
 * that notification and follows the charge point again for the offered time, which re-arms the
 * expiry alarm.
 */
public class ExtendSubscriptionService extends IntentService {

    public NotificationManager notificationManager;
    /** Follows a charge point for a time and keeps its expiry alarm (SubscriptionAlarms). */
    public ChargeSessionRepository subscriptions;

    public ExtendSubscriptionService() {
        super("ExtendSubscriptionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ExtendSubscriptionServiceInjector) ((ServiceBuilders) getApplication())
                .serviceBuilder(ExtendSubscriptionService.class)
                .build())
                .injectExtendSubscriptionService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The notification id is the location's key, the same one the notifier posted it under.
        notificationManager.cancel(intent.getIntExtra("extension_subscription_notification_id", 0));
        // Missing extras give -1 and 0, and these are passed on unchanged.
        long chargePointId = intent.getLongExtra("extension_subscription_charge_point_id", -1L);
        long durationMillis = intent.getLongExtra("extension_subscription_default_duration", 0L);
        // blockingGet rethrows the Single's error as a RuntimeException, wrapping checked
        // exceptions, so this catch sees every failed request.
        try {
            // Runs on the service's own worker thread, which waits for the backend's answer.
            subscriptions.getSessionInRange(chargePointId, durationMillis).blockingGet();
        } catch (RuntimeException error) {
            // A failed extension goes to the app's global error handler, like any other Rx error.
            RxJavaPlugins.onError(error);
        }
    }
}
