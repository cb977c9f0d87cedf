/*
 * Builds a new NotificationChannels on every get() from the current context and notification
 * manager, so each call registers the two channel IDs again. The system keeps the importance of a
 * channel whose ID already exists.
 */
package app.notification;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationChannelsFactory implements w1.a.a<NotificationChannels> {
    public final w1.a.a<Context> contextProvider;
    public final w1.a.a<NotificationManager> notificationManagerProvider;

    public NotificationChannelsFactory(w1.a.a<Context> contextProvider, w1.a.a<NotificationManager> notificationManagerProvider) {
        this.contextProvider = contextProvider;
        this.notificationManagerProvider = notificationManagerProvider;
    }

    @Override
    public NotificationChannels get() {
        return new NotificationChannels(this.contextProvider.get(), this.notificationManagerProvider.get());
    }
}
