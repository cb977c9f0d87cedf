/*
 * Rx function that returns an Observable for each CardsResult, its branch fixed by the variant
 * given at construction; a result that is not Cards is wrapped with Observable.just in both
 * handled variants.
 */
package app.chargepoint.usecase;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ChargeTokensMapper<T, R> implements Function {
	/**
	 * Read on every apply call to pick the branch; only 0 and 1 are handled.
	 */
	public final int variant;
	public final Object useCase;

	// Variant 1 selects the stored token within card results; variant 0 only passes other results through.
	@Override
	public final Object apply(Object value) {
		int variant = this.variant;
		if(variant != 0) {
			if(variant != 1) {
				throw null;
			}
			CardsLoader.CardsResult it = (CardsLoader.CardsResult) value;
			Observable observable;
			if(it instanceof CardsLoader.CardsResult.Cards) {
				// useCase is cast to ChargeTokensUseCase here, so variant 1 needs that type or the
				// cast fails.
				observable = ChargeTokensUseCase
						.selectToken((ChargeTokensUseCase) this.useCase
						, (CardsLoader.CardsResult.Cards) it);
			} else {
				observable = Observable.just(it);
			}

			return observable;
		}
		CardsLoader.CardsResult it = (CardsLoader.CardsResult) value;
		if(it instanceof CardsLoader.CardsResult.Cards) {
			throw null;
		}
		return Observable.just(it);
	}

	public ChargeTokensMapper(int variant, Object useCase) {
		this.variant = variant;
		this.useCase = useCase;
	}
}
