/*
 * Provider that builds a new PreferencesHolder on each get call.
 */
package app.repository;

import android.content.SharedPreferences;

final public class PreferencesHolderFactory implements w1.a.a {
    final public w1.a.a<SharedPreferences> appPrefs;
    final public w1.a.a<SharedPreferences> userPrefs;

    public PreferencesHolderFactory( w1.a.a<SharedPreferences> appPrefs,
                                     w1.a.a<SharedPreferences> userPrefs) {
        this.appPrefs = appPrefs;
        this.userPrefs = userPrefs;
    }

    @Override
    public Object get() {
        // Both providers are queried on every call, app preferences first, matching the holder's
        // constructor order.
        return new PreferencesHolder(appPrefs.get(), userPrefs.get());
    }
}
