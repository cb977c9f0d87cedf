/*
 * Holds the resource lookup that ResourcesFactory calls, reading Resources from the application
 * context.
 */
package app.di.modules;

import android.app.Application;
import android.content.res.Resources;

/** Provides the application's resources */
public final class ResourcesModule {
    public final Resources provideResources(Application application) {
        return application.getApplicationContext().getResources();
    }
}
