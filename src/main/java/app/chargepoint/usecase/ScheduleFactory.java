package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ChargeTokenRegistrationUseCase}
 */
public final class ScheduleFactory implements Provider<ChargeTokenRegistrationUseCase> {
    /**
     * Queried once per get(), so each ChargeTokenRegistrationUseCase receives whatever instance this provider
     * hands out at that moment.
     */
    public final Provider<ChargePointRepository> repositoryProvider;

    public ScheduleFactory(Provider<ChargePointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChargeTokenRegistrationUseCase get() {
        return new ChargeTokenRegistrationUseCase(this.repositoryProvider.get());
    }
}
