/*
 * The IntentService handles one intent at a time on its worker thread, after onCreate has injected
 * the notification manager and the subscriptions. The notification is cancelled before the backend
 * call, so it disappears even when ending the subscription fails. That failure goes to the global
 * RxJava error handler.
 */
package com.brinobex.presentation.mobile.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import app.di.builders.ServiceBuilders;
import app.di.services.StopFollowingServiceInjector;
import app.lanlevia.location.ChargeSessionRepository;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Started by the "stop following" action of a charge point's status notification: closes that
 * notification and ends the charge point's subscription, which also cancels its expiry alarm.
 */
public class StopFollowingService extends IntentService {

    public NotificationManager notificationManager;
    /** Ends a charge point's subscription and its expiry alarm (SubscriptionAlarms). */
    public ChargeSessionRepository subscriptions;

    public StopFollowingService() {
        super("StopFollowingService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((StopFollowingServiceInjector) ((ServiceBuilders) getApplication())
                .serviceBuilder(StopFollowingService.class)
                .build())
                .injectStopFollowingService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // A missing notification id falls back to 0, so notification 0 is cancelled.
        notificationManager.cancel(intent.getIntExtra("extra_notification_id", 0));
        // A missing extra yields -1, which is passed to getSession unchanged.
        long chargePointId = intent.getLongExtra("charge_point_id", -1L);
        try {
            // Runs on the service's own worker thread, which waits for the backend's answer.
            subscriptions.getSession(chargePointId).blockingGet();
        } catch (RuntimeException error) {
            RxJavaPlugins.onError(error);
        }
    }
}
