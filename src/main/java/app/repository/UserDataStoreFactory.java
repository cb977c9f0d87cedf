/*
 * Provider that builds a new UserDataStore on each get call and asks every provider afresh.
 */
package app.repository;

import android.content.SharedPreferences;

import app.core.data.cache.Cache;

public final class UserDataStoreFactory implements w1.a.a {
    final public w1.a.a<Cache> cache;
    final public w1.a.a<SharedPreferences> encryptedUserPrefs;
    final public w1.a.a<SharedPreferences> userPrefs;

    public UserDataStoreFactory( w1.a.a<SharedPreferences> userPrefs,
                                 w1.a.a<SharedPreferences> encryptedUserPrefs, w1.a.a<Cache> cache) {
        this.userPrefs = userPrefs;
        this.encryptedUserPrefs = encryptedUserPrefs;
        this.cache = cache;
    }

    @Override
    public Object get() {
        // Arguments follow the store's constructor order: plain user preferences, encrypted user
        // preferences, then the cache.
        return new UserDataStore(userPrefs.get(), encryptedUserPrefs.get(), cache.get());
    }
}
