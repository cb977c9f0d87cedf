/*
 * Holds two SharedPreferences instances, one passed as appPrefs and one as userPrefs, as final
 * fields set once in the constructor.
 */
package session.storage;

import android.content.SharedPreferences;

import x1.m.b.i;

public final class PreferenceStores {

    public final SharedPreferences appPrefs;
    public final SharedPreferences userPrefs;

    public PreferenceStores(SharedPreferences appPrefs, SharedPreferences userPrefs) {
        i.d(appPrefs, "appPrefs");
        i.d(userPrefs, "userPrefs");

        this.appPrefs = appPrefs;
        this.userPrefs = userPrefs;
    }
}
