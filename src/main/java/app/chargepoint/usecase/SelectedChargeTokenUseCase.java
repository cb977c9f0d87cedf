/*
 * Adapts ChargeTokensSource to ConfigurationRepositoryBase: get returns the source's MaybeItem
 * stream unchanged, and select passes the token on to the source.
 */
package app.chargepoint.usecase;

import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import app.items.query.ChargeTokensSource;
import io.reactivex.Observable;

public final class SelectedChargeTokenUseCase implements ConfigurationRepositoryBase {

	public final ChargeTokensSource selectChargeTokenRepository;

	@Override
	public Observable<MaybeItem> get() {
		return this.selectChargeTokenRepository.get();
	}

	@Override
	public void select(ChargeToken chargeToken) {
		// Only the rfId reaches the source here, which fits SelectTokenMapper comparing tokens by
		// rfId.
		this.selectChargeTokenRepository.select(chargeToken.rfId);
	}

	public SelectedChargeTokenUseCase(ChargeTokensSource selectChargeTokenRepository) {
		super();
		this.selectChargeTokenRepository = selectChargeTokenRepository;
	}
}
