/*
 * Pairs the latest card list with the latest selected card into a ChargeTokenResult for
 * combineLatest. One stateless INSTANCE serves every call.
 */
package app.charging2;

import app.charging.session.ChargerState;
import app.charging.session.ItemsOptional;
import io.reactivex.functions.BiFunction;

public final class ChargeTokenSelectionCombiner<T1, T2, R> implements BiFunction {
    public static final ChargeTokenSelectionCombiner INSTANCE = new ChargeTokenSelectionCombiner();

    @Override
    public Object apply(Object obj, Object obj2) {
        ItemsOptional chargeTokens = (ItemsOptional) obj;
        ChargerState selectedChargeToken = (ChargerState) obj2;
        x1.m.b.i.d(chargeTokens, "chargeTokens");
        x1.m.b.i.d(selectedChargeToken, "selectedChargeToken");
        return new ChargeTokenResult(chargeTokens, selectedChargeToken);
    }
}
