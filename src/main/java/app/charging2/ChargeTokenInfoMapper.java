/*
 * Stateless mapper that wraps each RangeValues in a new MapState; the shared INSTANCE serves every
 * caller.
 */
package app.charging2;

import app.charging.session.RangeValues;
import app.map.bounds.MapState;
import io.reactivex.functions.Function;

public final class ChargeTokenInfoMapper<T, R> implements Function {

    public static final ChargeTokenInfoMapper INSTANCE = new ChargeTokenInfoMapper();

    @Override
    public Object apply(Object t) {
        RangeValues it = (RangeValues) t;

        return new MapState(it);
    }
}
