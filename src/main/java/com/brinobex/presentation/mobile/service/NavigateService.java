/*
 * Handles the navigate action on the IntentService worker thread and ignores a null intent.
 * onCreate injects the notification manager from the application's service builder. onHandleIntent
 * cancels the notification and builds a destination from the latitude and longitude extras. It
 * then starts the maps intent that buildMapsIntent returns.
 */
package com.brinobex.presentation.mobile.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;

import app.charging.session.Coordinate;
import app.di.builders.ServiceBuilders;
import app.di.services.NavigateServiceInjector;
import app.ext.common.CommonExtensionsKt;

/**
 * Started by the "navigate" action of a charge point's status notification: closes that
 * notification and opens directions to the charge point in a maps app, from where the user is.
 */
public class NavigateService extends IntentService {

    public NotificationManager notificationManager;

    public NavigateService() {
        super("NavigateService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((NavigateServiceInjector) ((ServiceBuilders) getApplication())
                .serviceBuilder(NavigateService.class)
                .build())
                .injectNavigateService(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // The notification id is the location's key, the same one the notifier posted it under.
        notificationManager.cancel(intent.getIntExtra("extra_notification_id", 0));
        // A missing coordinate defaults to 0.0.
        Coordinate destination = new Coordinate(intent.getDoubleExtra("extra_lat", 0.0),
                intent.getDoubleExtra("extra_lng", 0.0));
        // The maps intent leaves the start address empty, so the maps app starts from the user's
        // own position; the origin argument is not read.
        Intent directions = CommonExtensionsKt.buildMapsIntent(destination, destination);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        directions.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(directions);
    }
}
