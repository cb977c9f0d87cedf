/*
 * CardsLoader that joins loaded cards with the stored token choice: getAll sends each Cards result
 * from the configuration repository through selectToken, which marks the chosen token via
 * SelectTokenMapper, while any other CardsResult passes through with Observable.just.
 */
package app.chargepoint.usecase;

import app.items.query.ChargePointConfigurationRepository;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChargeTokensUseCase implements CardsLoader {

	public final ConfigurationRepositoryBase selectChargeToken;
	public final ChargePointConfigurationRepository chargePointConfiguration;

	public ChargeTokensUseCase(ChargePointConfigurationRepository chargePointConfigurationRepository
			, ConfigurationRepositoryBase selectChargeToken) {
		chargePointConfiguration = chargePointConfigurationRepository;
		this.selectChargeToken = selectChargeToken;
	}

	@Override
	public Observable<CardsLoader.CardsResult> getAll() {
		Observable<CardsLoader.CardsResult> observable = this.chargePointConfiguration.loadCards()
				.switchMap(new Function() {
					@Override
					public final Observable apply(Object it) {
						CardsLoader.CardsResult it1 = (CardsLoader.CardsResult) it;
						return !(it1 instanceof CardsLoader.CardsResult.Cards) ? Observable.just(it1) :
								selectToken(ChargeTokensUseCase.this, (CardsLoader.CardsResult.Cards) it1);
					}
				});
		return observable;
	}

	/**
	 * Also called by ChargeTokensMapper; every emission of selectChargeToken.get() re-marks the
	 * same list and emits it again as Cards.
	 */
	public static Observable selectToken(final ChargeTokensUseCase useCase, final CardsLoader.CardsResult.Cards cards1) {
		Observable observable = useCase.selectChargeToken.get().map(new SelectTokenMapper(cards1.getList()));
		return observable;
	}
}
