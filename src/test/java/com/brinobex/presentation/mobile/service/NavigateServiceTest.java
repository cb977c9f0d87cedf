/*
 * Checks NavigateService inside a Robolectric application that builds the generated app component
 * and hands out that component's builder for this one service. The test posts two copies of a
 * status notification under ids 7 and 8, then creates the service, which injects it. It then
 * handles an intent naming notification 7 and a latitude and longitude. Only notification 7 may be
 * cancelled, and an ACTION_VIEW activity must be started with the coordinates in its data.
 */
package com.brinobex.presentation.mobile.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import app.di.builders.ServiceBuilders;
import app.di.component.SimpleBuilder;
import app.di.component2.DaggerAppComponent;
import app.di.modules.AppGraph;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The "navigate" action of a charge point's status notification, as the notifier posts it: the
 * service is injected through the application component's builder for it, closes the
 * notification it came from and opens directions to the charge point.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NavigateServiceTest.ComponentApplication.class)
public class NavigateServiceTest {

    /** Serves the services' builders from the application component, as the app's Application does. */
    public static class ComponentApplication extends Application implements ServiceBuilders {
        /**
         * Built in onCreate, so it exists before any service asks for its builder.
         */
        DaggerAppComponent component;

        @Override
        public void onCreate() {
            super.onCreate();
            // Both constructors get null, and the builder's appModule field is assigned directly
            // with this application.
            DaggerAppComponent.Builder builder = new DaggerAppComponent.Builder(null);
            builder.appModule = new AppGraph(this, true, false);
            component = new DaggerAppComponent(builder, null);
        }

        @Override
        public SimpleBuilder serviceBuilder(Class<? extends Service> service) {
            // Only NavigateService is wired. Any other service asking for a builder fails, with
            // its class in the message.
            if (service != NavigateService.class) {
                throw new UnsupportedOperationException("service builder not found " + service);
            }
            return component.navigateServiceBuilderProvider.get();
        }
    }

    @Test
    public void navigateActionClosesItsNotificationAndOpensDirections() {
        // This application builds no messaging service: no token is made for the device.
        FirebaseMessaging.getInstance().setAutoInitEnabled(false);
        Application application = RuntimeEnvironment.getApplication();
        NotificationManager notificationManager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creates the channel the status notification below names; both posted copies use it.
        notificationManager.createNotificationChannel(
                new NotificationChannel("charge_points", "Charge points", NotificationManager.IMPORTANCE_DEFAULT));
        Notification status = new Notification.Builder(application, "charge_points")
                .setContentTitle("Damrak 1")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .build();
        // The same notification under two ids lets the test tell which one the service cancels.
        notificationManager.notify(7, status);
        notificationManager.notify(8, status);

        // create() runs onCreate, which injects the service; the next line checks that the
        // notification manager field was filled.
        NavigateService service = Robolectric.buildService(NavigateService.class).create().get();
        assertNotNull(service.notificationManager);
        service.onHandleIntent(new Intent(application, NavigateService.class)
                .putExtra("extra_notification_id", 7)
                .putExtra("extra_lat", 52.3731)
                .putExtra("extra_lng", 4.8926));

        // Only the notification the action belongs to is closed.
        assertNull(shadowOf(notificationManager).getNotification(7));
        assertNotNull(shadowOf(notificationManager).getNotification(8));
        // The activity the service started. Its data puts lat and lng, joined by a comma, after
        // daddr, and leaves saddr empty.
        Intent directions = shadowOf(application).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        assertEquals("http://maps.google.com/maps?saddr=&daddr=52.3731,4.8926", directions.getDataString());
    }
}
