/*
 * ChargeStreamSource whose invoke returns the configuration repository's observeChargeEvents
 * stream directly, with no operators, caching or error handling added.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

public final class ConfigurationUseCase2 implements ChargeStreamSource {

	public final ChargePointConfigurationRepository repository;

	@Override
	public Observable<ChargeStreamSource.ChargeEvent> invoke() {
		return this.repository.observeChargeEvents();
	}

	public ConfigurationUseCase2(ChargePointConfigurationRepository repository) {
		super();
		this.repository = repository;
	}
}
