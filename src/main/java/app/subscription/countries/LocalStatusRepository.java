package app.subscription.countries;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;

import io.reactivex.Observable;

/**
 * The locally kept status of the current charging session; None while no session is stored.
 */
public interface LocalStatusRepository {
    Observable<Optional<LocalStatusEntity>> getLocalStatuses();
}
