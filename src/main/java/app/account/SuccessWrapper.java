/*
 * Wraps each matched MyVehicleEntity in Optional.Some; EditionLookup uses the shared INSTANCE
 * after its filter step.
 */
package app.account;

import app.charging.session.MyVehicleEntity;
import app.optional.Optional;
import io.reactivex.functions.Function;

public final class SuccessWrapper<T, R> implements Function {
    public static final SuccessWrapper INSTANCE = new SuccessWrapper<>();

    @Override
    public Object apply(Object obj) {
        MyVehicleEntity it = (MyVehicleEntity) obj;
        x1.m.b.i.d(it, "it");
        return new Optional.Some<>(it);
    }
}
