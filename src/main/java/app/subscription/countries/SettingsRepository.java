/*
 * Streams an optional session id and saves an update outcome asynchronously.
 */
package app.subscription.countries;

import app.optional.Optional;
import app.time.duration.SessionId;
import app.charging.session.UpdateOutcome;

import io.reactivex.Observable;

public interface SettingsRepository {
    Observable<Optional<SessionId>> observeSessionId();

    io.reactivex.Completable save(UpdateOutcome updateOutcome);
}
