/*
 * Exposes the current charging session as a stream of optional values.
 */
package app.account;

import io.reactivex.Observable;

import app.charging.session.ChargingSession;
import app.optional.Optional;

public interface CurrentSession {
    Observable<Optional<ChargingSession>> stream();
}
