/*
 * Stateless mapper, shared through INSTANCE, that turns a MaybeItem token result into an
 * access-preference state. An absent item becomes AccessPreferenceNone, and a present item becomes
 * Selected with the item's value. ChargeTokenMapper applies it to the selected-token stream.
 */
package app.home.chargepoint.viewmodel;

import app.common.state.MaybeItem;
import io.reactivex.functions.Function;

public final class TokenResultMapper<T, R> implements Function {
    public static final TokenResultMapper INSTANCE = new TokenResultMapper<>();

    @Override
    public Object apply(Object o) {
        MaybeItem tokenResult = (MaybeItem) o;
        x1.m.b.i.d(tokenResult, "tokenResult");
        if (x1.m.b.i.a(tokenResult, MaybeItem.MaybeItemAbsent.INSTANCE)) {
            return ChargePointViewModel.AccessPreferenceState.AccessPreferenceSelected.AccessPreferenceNone.INSTANCE;
        }
        if (tokenResult instanceof MaybeItem.Present) {
            return new ChargePointViewModel.AccessPreferenceState.AccessPreferenceSelected.Selected(((MaybeItem.Present) tokenResult).getValue());
        }
        // Any other MaybeItem subtype throws NoWhenBranchMatchedException.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
