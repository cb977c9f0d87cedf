// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (crash reporting). No report
// can be sent from here: the log lines and recorded exceptions are kept in memory, in the order
// they came, where a test or the start can read them.
package com.google.firebase.crashlytics;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    private final long startTime = System.currentTimeMillis();
    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    /** The reporter of the default app; the app must be initialized first. */
    public static synchronized FirebaseCrashlytics getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    /** Keeps the message with the time since the reporter started, as a crash log line is stamped. */
    public synchronized void log(String message) {
        logs.add((System.currentTimeMillis() - startTime) + " " + message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        exceptions.add(throwable);
    }

    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }
}
