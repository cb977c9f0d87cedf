/*
 * Caches a snapshot of SharedPreferences for each instance and serves reads from it, while a
 * static registry of instances is guarded by the class lock. getValue loads prefs.getAll lazily,
 * once, using double-checked locking on the volatile cache, and relaxes StrictMode's disk-read
 * policy only for that load. clearAll unregisters each instance's change listener and then empties
 * the registry.
 */
package proto.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import androidx.collection.ArrayMap;

import java.util.Map;

public final class SharedPrefsCache implements PreferenceStore {
    public static final Map<String, SharedPrefsCache> INSTANCES = new ArrayMap<>();
    public SharedPreferences.OnSharedPreferenceChangeListener listener;
    public Object lock;
    public SharedPreferences prefs;
    /**
     * Null until the first getValue; volatile so that a snapshot published under the lock is
     * visible to readers that skip the lock.
     */
    public volatile Map<String, ?> cache;

    public static synchronized void clearAll() {
        synchronized (SharedPrefsCache.class) {
            for (SharedPrefsCache config : INSTANCES.values()) {
                config.prefs.unregisterOnSharedPreferenceChangeListener(config.listener);
            }
            INSTANCES.clear();
        }
    }

    public static SharedPrefsCache getInstance(Context context) {
        if (StrictModeUtil.isActive()) {
            throw null;
        }
        synchronized (SharedPrefsCache.class) {
            SharedPrefsCache config = INSTANCES.get(null);
            if (config != null) {
                return config;
            }
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            try {
                throw null;
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
        }
    }

    @Override // proto.runtime.PreferenceStore
    public final Object getValue(String key) {
        Map<String, ?> cachedValuesMap = this.cache;
        if (cachedValuesMap == null) {
            synchronized (this.lock) {
                // Reads again under the lock so that only the first of several racing threads
                // calls getAll.
                cachedValuesMap = this.cache;
                if (cachedValuesMap == null) {
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        cachedValuesMap = this.prefs.getAll();
                        this.cache = cachedValuesMap;
                    } finally {
                        // Restores the caller's thread policy even if getAll throws.
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
            }
        }
        // A snapshot is reused for all later reads, so changes written after the first load are
        // not seen through this path.
        if (cachedValuesMap != null) {
            return cachedValuesMap.get(key);
        }
        return null;
    }
}
