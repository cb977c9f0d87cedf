/*
 * Acts as a Wizard by returning the configuration repository's observeSteps() stream unchanged, so
 * wizard steps and errors reach subscribers exactly as the repository emits them.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

/**
 * UseCase Class for Charge Point Configuration Interactor Implementations
 */

public final class ConfigurationUseCase implements Wizard {
    public final ChargePointConfigurationRepository repository;

    public ConfigurationUseCase(ChargePointConfigurationRepository repository) {
        x1.m.b.i.d(repository, "repository");
        this.repository = repository;
    }


    @Override
    public Observable<Wizard.WizardStep> invoke() {
        return this.repository.observeSteps();

    }
}
