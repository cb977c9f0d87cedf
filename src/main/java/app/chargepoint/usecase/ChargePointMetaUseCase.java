/*
 * Serves as a SessionStreamSource by passing the configuration repository's observeSessions()
 * stream straight through; no mapping or filtering is applied, so session events and errors reach
 * subscribers as the repository emits them.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point Info Interactor Implementations
 */
public final class ChargePointMetaUseCase implements SessionStreamSource {
    public final ChargePointConfigurationRepository repository;

    public ChargePointMetaUseCase(ChargePointConfigurationRepository repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }

    @Override
    public Observable<SessionStreamSource.SessionEvent> invoke() {
        return repository.observeSessions();
    }
}
