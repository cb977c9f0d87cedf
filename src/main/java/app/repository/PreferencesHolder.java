/*
 * Groups the app-wide and the per-user shared preferences so they travel as one dependency;
 * PushTokenRegistrar writes the registered token to userPrefs.
 */
package app.repository;

import android.content.SharedPreferences;

public final class PreferencesHolder {
    public final SharedPreferences appPrefs;
    public final SharedPreferences userPrefs;

    public PreferencesHolder( SharedPreferences appPrefs,  SharedPreferences userPrefs) {
        x1.m.b.i.d( appPrefs,  "appPrefs");
        x1.m.b.i.d( userPrefs,  "userPrefs");
        this.appPrefs = appPrefs;
        this.userPrefs = userPrefs;
    }
}
