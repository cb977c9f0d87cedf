/*
 * Contract for a stream of results for one session id, each holding an Optional SettledSession.
 */
package app.account;

import app.charging.session.Result;
import app.charging.session.SettledSession;
import app.optional.Optional;
import app.time.duration.SessionId;

import io.reactivex.Observable;

public interface SettledSessionSource {
  Observable<Result<Optional<SettledSession>>> observe(SessionId sessionId);
}
