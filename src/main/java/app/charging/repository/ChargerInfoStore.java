/*
 * Declares a reactive store that streams optional settled-session details for a session id and
 * saves settled sessions as a Completable.
 */
package app.charging.repository;

import app.charging.session.SettledSession;
import app.time.duration.SessionId;
import app.optional.Optional;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ChargerInfoStore {
    Observable<Optional<SettledSession>> observeChargerDetails(SessionId sessionId);

    Completable saveChargerDetails(SettledSession settledSession);
}
