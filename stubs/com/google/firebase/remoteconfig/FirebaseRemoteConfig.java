// Stand-in for FirebaseRemoteConfig of Firebase Remote Config, which no registry here serves and
// which needs Google's servers. Values are strings, as in the library: the active ones are read
// first, then the in-app defaults, then the library's static defaults ("", 0, false). The
// "remote" side is an in-memory set of values (setRemoteValue, e.g. from a debug setting or a
// test) that fetchAndActivate makes active, at most once per minimum fetch interval.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> remote = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;

    /**
     * No FirebaseApp is needed here; the library's getInstance throws IllegalStateException when
     * the default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Every default is kept as its string form; byte arrays are read with the default charset. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            defaults.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : String.valueOf(value));
        }
        return Tasks.forResult(null);
    }

    /** Sets a value on the remote side; it takes effect with the next fetchAndActivate. */
    public synchronized void setRemoteValue(String key, String value) {
        if (value == null) {
            remote.remove(key);
        } else {
            remote.put(key, value);
        }
    }

    /**
     * Fetches the remote values and makes them active. The result is true when the active values
     * changed, false when they were already current or the minimum interval has not passed.
     */
    public synchronized Task<Boolean> fetchAndActivate() {
        long now = System.currentTimeMillis();
        long interval = settings.getMinimumFetchIntervalInSeconds() * 1000L;
        if (lastFetchMillis >= 0 && now - lastFetchMillis < interval) {
            return Tasks.forResult(false);
        }
        lastFetchMillis = now;
        if (active.equals(remote)) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(remote);
        return Tasks.forResult(true);
    }

    private String raw(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.get(key);
    }

    public synchronized String getString(String key) {
        String value = raw(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /** A value that is not a whole number reads as the static default, 0. */
    public synchronized long getLong(String key) {
        String value = raw(key);
        if (value != null) {
            try {
                // An active value that is not a whole number returns 0 here at once; the library
                // then tries the in-app default before the static one.
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
                // falls through to the static default
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    /** Accepts the library's spellings of true and false; anything else reads as false. */
    public synchronized boolean getBoolean(String key) {
        String value = raw(key);
        if (value != null) {
            // As with getLong, an active value that matches neither pattern gives false here,
            // where the library would try the in-app default first.
            if (TRUE.matcher(value).matches()) {
                return true;
            }
            if (FALSE.matcher(value).matches()) {
                return false;
            }
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }
}
