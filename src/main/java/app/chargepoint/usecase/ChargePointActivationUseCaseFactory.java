/*
 * Builds a new ChargePointActivationUseCase on every get from the ChargerRepository that
 * repositoryProvider.get() returns; no instance is kept between calls.
 */
package app.chargepoint.usecase;

import app.items.query.ChargerRepository;

public final class ChargePointActivationUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargerRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ChargePointActivationUseCase(this.repositoryProvider.get());
	}

	public ChargePointActivationUseCaseFactory(w1.a.a<ChargerRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
