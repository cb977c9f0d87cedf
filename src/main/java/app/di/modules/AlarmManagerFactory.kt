/*
 * Supplies the system AlarmManager, looked up from the Application's context on every get() call.
 */
package app.di.modules

import android.app.AlarmManager
import android.app.Application
import android.content.Context

class AlarmManagerFactory(
        private val alarmModule: ResourcesModule,
        private val applicationProvider: w1.a.a<Application>) : w1.a.a<AlarmManager> {

    override fun get(): AlarmManager {
        val application = applicationProvider.get()
        // A null service lookup makes the non-null cast throw.
        return application.applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }
}
