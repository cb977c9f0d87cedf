/*
 * Acts as a Navigator by forwarding invoke() to the configuration repository's navigate() stream
 * unchanged; the repository is fixed at construction and every invoke() asks it for a stream again
 * rather than reusing an earlier one.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point Info Interactor Implementations
 */

public final class ChargePointInfoUseCase implements Navigator {
    public final ChargePointConfigurationRepository repository;

    public ChargePointInfoUseCase(ChargePointConfigurationRepository repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }


    @Override
    public Observable<Navigator.NavigationResult> invoke() {
        return this.repository.navigate();

    }
}
