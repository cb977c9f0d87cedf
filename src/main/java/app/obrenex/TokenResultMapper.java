/*
 * Reactive mapping function, shared as a single INSTANCE, that turns a cards lookup result into an
 * access step for the access-preferences screen. NoCards becomes NoPayment, and Cards becomes a
 * Payment.Cards step carrying the number of cards. Pending becomes Loading, and Unavailable
 * becomes Denied.
 */
package app.obrenex;

import app.chargepoint.usecase.CardsLoader;

import io.reactivex.functions.Function;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class TokenResultMapper<T, R> implements Function {
    public static final TokenResultMapper INSTANCE = new TokenResultMapper();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ObreNexViewModel.AccessStep accessStep;
        CardsLoader.CardsResult cardsResult = (CardsLoader.CardsResult) obj;
        Intrinsics.checkNotNullParameter(cardsResult, "tokenResult");
        if (Intrinsics.areEqual(cardsResult, CardsLoader.CardsResult.NoCards.INSTANCE)) {
            accessStep = ObreNexViewModel.AccessStep.Payment.NoPayment.INSTANCE;
        } else if (cardsResult instanceof CardsLoader.CardsResult.Cards) {
            // Only the count is kept, not the list itself: a result with three cards yields
            // Payment.Cards(3).
            accessStep = new ObreNexViewModel.AccessStep.Payment.Cards(((CardsLoader.CardsResult.Cards) cardsResult).getList().size());
        } else if (Intrinsics.areEqual(cardsResult, CardsLoader.CardsResult.Pending.INSTANCE)) {
            accessStep = ObreNexViewModel.AccessStep.Loading.INSTANCE;
        } else if (Intrinsics.areEqual(cardsResult, CardsLoader.CardsResult.Unavailable.INSTANCE)) {
            accessStep = ObreNexViewModel.AccessStep.Denied.INSTANCE;
        } else {
            // Any other result type throws NoWhenBranchMatchedException instead of returning a
            // step.
            throw new NoWhenBranchMatchedException();
        }
        return accessStep;
    }
}
