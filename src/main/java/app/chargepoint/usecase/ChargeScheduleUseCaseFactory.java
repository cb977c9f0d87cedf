/*
 * Builds a new ChargeScheduleUseCase on every get from the SchedulesRepository that
 * repositoryProvider.get() returns.
 */
package app.chargepoint.usecase;

import app.items.query.SchedulesRepository;

public final class ChargeScheduleUseCaseFactory implements w1.a.a {
	public final w1.a.a<SchedulesRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ChargeScheduleUseCase(this.repositoryProvider.get());
	}

	public ChargeScheduleUseCaseFactory(w1.a.a<SchedulesRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
