/*
 * Clears all stored user data, both user preference files and the cache, as one Completable.
 */
package app.repository;

import android.content.SharedPreferences;

import app.core.data.cache.Cache;
import app.subscription.countries.ClearRepository;
import io.reactivex.functions.Action;

public final class UserDataStore implements ClearRepository {
    final public Cache cache;
    final public SharedPreferences encryptedUserPrefs;
    final public SharedPreferences userPrefs;

    public UserDataStore( SharedPreferences userPrefs,
                          SharedPreferences encryptedUserPrefs,
                          Cache cache) {
        x1.m.b.i.d( userPrefs,  "userPrefs");
        x1.m.b.i.d( encryptedUserPrefs,  "encryptedUserPrefs");
        x1.m.b.i.d( cache,  "cache");
        this.userPrefs = userPrefs;
        this.encryptedUserPrefs = encryptedUserPrefs;
        this.cache = cache;
    }

    @Override
    public io.reactivex.Completable clear() {
        // The action runs only when the returned Completable is subscribed, and again on every
        // subscription; it clears the plain preferences, then the encrypted ones, then the cache.
        Action action = new Action() {
            @Override
            public final void run() {
                // apply commits the empty preferences in memory at once and writes them to disk in
                // the background, so the Completable can complete before the files are rewritten.
                userPrefs.edit().clear().apply();
                encryptedUserPrefs.edit().clear().apply();
                cache.clear();
            }
        };
        io.reactivex.Completable completable = io.reactivex.Completable.fromAction(action);
        x1.m.b.i.c(completable, "Completable.fromAction {…      cache.clear()\n    }");
        return completable;
    }
}
