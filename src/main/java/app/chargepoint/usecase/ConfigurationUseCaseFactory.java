/*
 * Builds a new ConfigurationUseCase2 on every get, from whatever
 * ChargePointConfigurationRepository repositoryProvider.get() returns at that call.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

public final class ConfigurationUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ConfigurationUseCase2(this.repositoryProvider.get());
	}

	public ConfigurationUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
