/*
 * Stateless Rx Function, shared through INSTANCE, that casts each item to MyVehicle and emits
 * kotlin.Unit in its place. Only the fact that an item arrived remains.
 */
package app.charging2;

import app.charging.session.MyVehicle;
import io.reactivex.functions.Function;

import x1.m.b.i;

public final class UnitMapper<T, R>
        implements Function<T, R> {
    public static final UnitMapper INSTANCE;

    static {
        UnitMapper unitMapper;
        INSTANCE = unitMapper = new UnitMapper();
    }

    public UnitMapper() {
    }

    @Override
    public final R apply(T t) {
        // An item that is not a MyVehicle makes this cast throw ClassCastException before i.d
        // runs.
        i.d((MyVehicle)((Object)t), "<name for destructuring parameter 0>");
        return (R)kotlin.Unit.INSTANCE;
    }
}
