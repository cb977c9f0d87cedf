package session.storage;

import android.content.SharedPreferences;

import app.core.data.local.session.CurrentSessionLocalStore;

import g.i.f.k;

import x1.m.b.i;

/**
 * Groups the current-session store, the user preferences and the JSON converter so they can be
 * handed around as one value; none of the three may be null.
 */
public final class SessionStores {

    public final CurrentSessionLocalStore currentSessionStore;
    public final SharedPreferences userPrefs;
    public final k gson;

    public SessionStores(CurrentSessionLocalStore currentSessionLocalStore, SharedPreferences userPrefs, k gson) {
        i.d(currentSessionLocalStore, "currentSessionLocalStore");
        i.d(userPrefs, "userPrefs");
        i.d(gson, "gson");
        this.currentSessionStore = currentSessionLocalStore;
        this.userPrefs = userPrefs;
        this.gson = gson;
    }

}
