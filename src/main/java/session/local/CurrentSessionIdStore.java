/*
 * Keeps the current session id as one string under a fixed SharedPreferences key. saveSession
 * writes it, clearSession removes it, and observeSession reads it once and returns a snapshot, not
 * a stream.
 */
package session.local;

import android.content.SharedPreferences;

import app.charging.repository.SessionRepository;
import app.optional.Optional;
import app.time.duration.SessionId;

import kotlin.jvm.internal.Intrinsics;

public final class CurrentSessionIdStore implements SessionRepository {
    public final SharedPreferences prefs;
    public final String sessionIdKey = "com.brinobex.businessapp.key.current_session_id";

    public CurrentSessionIdStore(SharedPreferences userPrefs) {
        Intrinsics.checkNotNullParameter(userPrefs, "userPrefs");
        this.prefs = userPrefs;
    }

    @Override // app.charging.repository.SessionRepository
    public void saveSession(SessionId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // apply updates the in-memory preferences at once and writes to disk in the background.
        this.prefs.edit().putString(this.sessionIdKey, id.value).apply();
    }

    @Override // app.charging.repository.SessionRepository
    public Optional<SessionId> observeSession() {
        // A missing key yields null and so None; a stored empty string still yields Some.
        String id = this.prefs.getString(this.sessionIdKey, null);
        return id != null ? new Optional.Some<>(new SessionId(id)) : Optional.None.INSTANCE;
    }

    @Override // app.charging.repository.SessionRepository
    public void clearSession() {
        this.prefs.edit().remove(this.sessionIdKey).apply();
    }
}
