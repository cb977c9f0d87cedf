/*
 * Supplies the system NotificationManager, resolved from the Application's context on every get()
 * call, so each call repeats the lookup.
 */
package app.di.modules

import android.app.Application
import android.app.NotificationManager
import android.content.Context

class NotificationManagerFactory(
        private val notificationModule: ResourcesModule,
        private val applicationProvider: w1.a.a<Application>) : w1.a.a<NotificationManager> {

    override fun get(): NotificationManager {
        val application = applicationProvider.get()
        // A null lookup makes the cast throw.
        return application.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
