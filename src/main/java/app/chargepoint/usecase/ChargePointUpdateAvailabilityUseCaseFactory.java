/*
 * Builds a new ChargePointUpdateAvailabilityUseCase on every get, taking a fresh value from each
 * provider per call.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import app.items.query.ChargePointUpdateRepository;

public final class ChargePointUpdateAvailabilityUseCaseFactory implements w1.a.a {
	public final w1.a.a<ChargePointConfigurationRepository> chargePointConfigurationProvider;
	public final w1.a.a<ChargePointUpdateRepository> chargePointUpdateRepositoryProvider;

	@Override
	public Object get() {
		// The configuration repository goes first and the update repository second, as the
		// constructor expects; the two types differ, so swapping them would not compile.
		return new ChargePointUpdateAvailabilityUseCase(this.chargePointConfigurationProvider.get()
				, this.chargePointUpdateRepositoryProvider.get());
	}

	public ChargePointUpdateAvailabilityUseCaseFactory(w1.a.a<ChargePointConfigurationRepository> chargePointConfigurationProvider
			, w1.a.a<ChargePointUpdateRepository> chargePointUpdateRepositoryProvider) {
		super();
		this.chargePointConfigurationProvider = chargePointConfigurationProvider;
		this.chargePointUpdateRepositoryProvider = chargePointUpdateRepositoryProvider;
	}
}
