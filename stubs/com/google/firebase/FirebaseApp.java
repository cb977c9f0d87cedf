// Stand-in for com.google.firebase.FirebaseApp (Firebase's app registry). The app's Firebase
// services can't run here, so this keeps the one default app that initializeApp creates, for
// getInstance to hand back, and starts the default app's messaging with it, as Firebase starts
// that component with the default app.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Creates the default app once per start of the app; later calls return the one already made.
     * Another Application is another start (a host that runs several starts in one process, as
     * Robolectric does for its tests, makes a new Application for each).
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // No FirebaseOptions are read from resources, so an app is always made, whereas Firebase
        // returns null when they are missing.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultApp == null || defaultApp.applicationContext != appContext) {
            defaultApp = new FirebaseApp(appContext);
            FirebaseMessaging.getInstance();
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
