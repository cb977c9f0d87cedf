// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (firebase-messaging, which can't run
// here; see FirebaseMessagingService). It does FCM's work at the app's start: with auto-init on,
// the device's registration token is made once, kept, and handed to the app's messaging service
// (the service that takes com.google.firebase.MESSAGING_EVENT) as a new token, after the app has
// started, as FCM does once its token request comes back. A later start finds the token kept and
// hands nothing.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

public final class FirebaseMessaging {

    private static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String STORE = "com.google.firebase.messaging";
    private static final String TOKEN = "token";
    private static final String AUTO_INIT = "auto_init";

    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final SharedPreferences store;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        this.store = app.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
        new Handler(Looper.getMainLooper()).post(this::syncToken);
    }

    /** The messaging of the default app, which starts with it (see FirebaseApp.initializeApp). */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        if (instance == null || instance.app != defaultApp) {
            instance = new FirebaseMessaging(defaultApp);
        }
        return instance;
    }

    /**
     * Whether the device's token is made by itself: off, none is made; on, it is made when there is
     * none yet. The setting is kept, as FCM keeps it.
     */
    public void setAutoInitEnabled(boolean enable) {
        store.edit().putBoolean(AUTO_INIT, enable).apply();
        if (enable) {
            new Handler(Looper.getMainLooper()).post(this::syncToken);
        }
    }

    /** Makes the device's token when there is none yet and hands it to the app's messaging service. */
    private synchronized void syncToken() {
        // Auto-init defaults to on and ignores the manifest's auto-init metadata, which FCM reads
        // for this default.
        if (!store.getBoolean(AUTO_INIT, true) || store.contains(TOKEN)) {
            return;
        }
        // The token is 24 random bytes written as 48 hex digits and is made on the device, whereas
        // FCM gets its tokens from its servers.
        byte[] bytes = new byte[24];
        new SecureRandom().nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        store.edit().putString(TOKEN, token.toString()).apply();
        Context context = app.getApplicationContext();
        Intent event = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(event, 0);
        if (!services.isEmpty()) {
            FirebaseMessagingService.deliver((Application) context, services.get(0).serviceInfo.name,
                    new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN).putExtra("token", token.toString()));
        }
    }
}
