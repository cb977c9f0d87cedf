/*
 * Builds a new ChargeTokenAuthorizationUseCase on every get, using whatever
 * ChargePointConfigurationRepository repositoryProvider.get() returns at that call.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;

public final class ChargeTokenAuthorizationUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> repositoryProvider;

	@Override
	public Object get() {
		return new ChargeTokenAuthorizationUseCase(this.repositoryProvider.get());
	}

	public ChargeTokenAuthorizationUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> repositoryProvider) {
		super();
		this.repositoryProvider = repositoryProvider;
	}
}
