/*
 * Persists one session status entity as JSON under a fixed SharedPreferences key.
 * saveSessionStatus overwrites any earlier value and getSessionStatus parses it back with the same
 * Gson.
 */
package session.local;

import android.content.SharedPreferences;

import app.charging.repository.SessionStatusStore;
import app.optional.Optional;

import com.google.gson.Gson;
import com.brinobex.data.local.model.SessionStatusEntity;

import kotlin.jvm.internal.Intrinsics;

public final class SessionStatusLocalStore implements SessionStatusStore {
    public final Gson gson;
    public final SharedPreferences prefs;
    public final String sessionStatusKey = "com.brinobex.businessapp.key.session_status";

    public SessionStatusLocalStore(Gson gson, SharedPreferences userPrefs) {
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        this.gson = gson;
        this.prefs = userPrefs;
    }

    @Override // app.charging.repository.SessionStatusStore
    public void saveSessionStatus(SessionStatusEntity entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // apply updates memory at once and disk in the background; a second save replaces the
        // first.
        this.prefs.edit().putString(this.sessionStatusKey, this.gson.toJson(entity)).apply();
    }

    @Override // app.charging.repository.SessionStatusStore
    public Optional<SessionStatusEntity> getSessionStatus() {
        String jsonEntity = this.prefs.getString(this.sessionStatusKey, null);
        // A missing key passes null to Gson, which returns null and gives None; stored JSON that
        // does not parse throws here.
        SessionStatusEntity entity = (SessionStatusEntity) this.gson.fromJson(jsonEntity, SessionStatusEntity.class);
        return entity != null ? new Optional.Some<>(entity) : Optional.None.INSTANCE;
    }
}
