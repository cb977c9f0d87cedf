/*
 * Combines a session optional and a charge point state into one pair, session first.
 * SessionLocationMapper unpacks it in that order.
 */
package app.charging2;

import app.charging.session.ChargePointState;
import app.optional.Optional;
import io.reactivex.functions.BiFunction;

public final class SessionLocationPairer<T1, T2, R> implements BiFunction {
    public static final SessionLocationPairer INSTANCE = new SessionLocationPairer<>();

    @Override
    public Object apply(Object o, Object o1) {
        Optional optional = (Optional) o;
        ChargePointState chargePointState = (ChargePointState) o1;
        x1.m.b.i.d(optional, "session");
        x1.m.b.i.d(chargePointState, "location");
        return new kotlin.Pair<>(optional, chargePointState);
    }
}
