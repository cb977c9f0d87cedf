/*
 * Builds a new ChargePointVersionCheckUseCase on every get from the current repositoryProvider
 * value; the required version is fixed inside the use case, so nothing here sets it.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

public final class ChargePointVersionCheckUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ChargePointVersionCheckUseCase(this.repositoryProvider.get());
	}

	public ChargePointVersionCheckUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
