/*
 * Groups the local current-session store, the user SharedPreferences and a Gson instance into one
 * holder whose final fields are set once in the constructor.
 */
package session.storage;

import android.content.SharedPreferences;

import app.charging.repository.SessionRepository;

import com.google.gson.Gson;

import x1.m.b.i;

public final class SessionStores {

    public final SessionRepository currentSessionStore;
    public final SharedPreferences userPrefs;
    public final Gson gson;

    /**
     * The currentSessionLocalStore argument is kept under the field name currentSessionStore.
     */
    public SessionStores(SessionRepository currentSessionLocalStore, SharedPreferences userPrefs, Gson gson) {
        i.d(currentSessionLocalStore, "currentSessionLocalStore");
        i.d(userPrefs, "userPrefs");
        i.d(gson, "gson");
        this.currentSessionStore = currentSessionLocalStore;
        this.userPrefs = userPrefs;
        this.gson = gson;
    }

}
