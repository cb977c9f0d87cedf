package app.chargepoint.usecase;

import app.items.query.ChargePointRepository;

import javax.inject.Provider;

/**
 * Provider for {@link ScheduleUseCase}
 */
public final class ScheduleFactory implements Provider<ScheduleUseCase> {
    /**
     * Queried once per get(), so each ScheduleUseCase receives whatever instance this provider
     * hands out at that moment.
     */
    public final Provider<ChargePointRepository> repositoryProvider;

    public ScheduleFactory(Provider<ChargePointRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ScheduleUseCase get() {
        return new ScheduleUseCase(this.repositoryProvider.get());
    }
}
