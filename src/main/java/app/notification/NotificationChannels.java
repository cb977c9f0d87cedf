/*
 * Registers two notification channels with the system on construction and keeps their IDs for the
 * code that posts notifications. Both channels show the app name as their visible name. The
 * location channel is created at high importance and the charge channel at default importance.
 */
package app.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.brinobex.businessapp.R;

import x1.m.b.i;

public final class NotificationChannels {
    public final String chargeChannelId;
    public final String locationChannelId;

    public NotificationChannels(Context context, NotificationManager notificationManager) {
        i.d(context, "context");
        i.d(notificationManager, "notificationManager");
        this.locationChannelId = "location_status_update";
        this.chargeChannelId = "charge_token_state_update";
        Resources resources = context.getResources();
        i.c(resources, "context.resources");
        // Android versions before API 26 have no channel API, so the IDs are still set there but
        // nothing is registered.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel notificationChannel = new NotificationChannel("location_status_update", resources.getString(R.string.app_name), 4);
            NotificationChannel notificationChannel2 = new NotificationChannel("charge_token_state_update", resources.getString(R.string.app_name), 3);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannel2);
        }
    }
}
