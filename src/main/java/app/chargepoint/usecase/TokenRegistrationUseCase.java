package app.chargepoint.usecase;

import app.common.state.RfId;
import app.common.state.TokenName;
import app.items.query.ChargePointConfigurationRepository;

/**
 * Saves an RFID together with its token name through the configuration repository. The result is
 * returned untouched.
 */
public final class TokenRegistrationUseCase implements Saver {

	public final ChargePointConfigurationRepository chargePointConfiguration;

	@Override
	public io.reactivex.Single<SaveResult> save(RfId rfId, TokenName tokenName) {
		return this.chargePointConfiguration.k(rfId, tokenName);
	}

	public TokenRegistrationUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository) {
		super();
		this.chargePointConfiguration = chargePointConfigurationRepository;
	}
}
