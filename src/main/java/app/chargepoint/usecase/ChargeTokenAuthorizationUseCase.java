/*
 * CardLookup that forwards a ChargeToken to the configuration repository's lookup and returns that
 * Observable unchanged.
 */
package app.chargepoint.usecase;

import app.common.state.ChargeToken;
import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;

public final class ChargeTokenAuthorizationUseCase implements CardLookup {

	public final ChargePointConfigurationRepository chargePointConfiguration;

	public ChargeTokenAuthorizationUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository) {
		super();
		this.chargePointConfiguration = chargePointConfigurationRepository;
	}

	@Override
	public Observable<CardLookup.LookupResult> lookup(ChargeToken chargeToken) {
		Observable<CardLookup.LookupResult> chargeTokenToken;
		// The local variable only holds the repository's stream; no filtering, caching or error
		// handling is added before it is returned.
		chargeTokenToken = this.chargePointConfiguration.lookup(chargeToken);
		return chargeTokenToken;
	}
}
