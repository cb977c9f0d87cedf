/*
 * Rx function that takes the stored token choice as a MaybeItem and passes the card list it was
 * built with to a new Cards result.
 */
package app.chargepoint.usecase;

import app.common.state.ChargeToken;
import app.common.state.MaybeItem;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

public final class SelectTokenMapper<T, R> implements Function {

	public final List<ChargeToken> cards;

	// Marks the stored token as selected among the loaded cards
	@Override
	public Object apply(Object value) {
		CardsLoader.CardsResult.Cards result;
		MaybeItem tokenOptional = (MaybeItem) value;
		if(tokenOptional instanceof MaybeItem.Present) {
			Iterator<ChargeToken> iterator = cards.iterator();
			while(iterator.hasNext()) {
				ChargeToken token = iterator.next();
				// Flags are written on the ChargeToken objects themselves, so every holder of
				// these tokens sees the change; tokens whose rfId fails the x1.m.b.i.a check are
				// set to false.
				boolean selected = x1.m.b.i.a(token.rfId, ((MaybeItem.Present) tokenOptional).getValue().rfId);
				token.isSelected = selected;
			}

			result = new CardsLoader.CardsResult.Cards(cards);
		} else {
			if(!x1.m.b.i.a(tokenOptional, MaybeItem.MaybeItemAbsent
					.INSTANCE)) {
				throw new kotlin.NoWhenBranchMatchedException();
			}

			// Absent leaves every isSelected flag as it was, so a choice marked by an earlier
			// Present value stays set.
			result = new CardsLoader.CardsResult.Cards(cards);
		}

		return result;
	}

	public SelectTokenMapper(List<ChargeToken> cards) {
		super();
		this.cards = cards;
	}
}
