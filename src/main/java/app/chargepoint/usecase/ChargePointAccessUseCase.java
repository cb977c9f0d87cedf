/*
 * Serves OutcomeSource by handing back the configuration repository's observeOutcomes stream
 * unchanged; invoke adds no operators, so subscription, threading and errors are whatever that
 * repository's stream provides.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

public final class ChargePointAccessUseCase implements OutcomeSource {

	public final ChargePointConfigurationRepository chargePointConfiguration;

	public ChargePointAccessUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository) {
		super();
		this.chargePointConfiguration = chargePointConfigurationRepository;
	}

	@Override
	public Observable<OutcomeSource.Outcome> invoke() {
		return this.chargePointConfiguration.observeOutcomes();
	}
}
