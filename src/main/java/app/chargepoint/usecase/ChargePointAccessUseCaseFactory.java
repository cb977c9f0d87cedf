/*
 * Builds a new ChargePointAccessUseCase on every get, passing it the repository that
 * repositoryProvider.get() returns at that moment; nothing is cached here.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

public final class ChargePointAccessUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ChargePointAccessUseCase(this.repositoryProvider.get());
	}

	public ChargePointAccessUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
