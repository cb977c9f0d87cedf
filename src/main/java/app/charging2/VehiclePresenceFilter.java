/*
 * Maps an optional vehicle to Boolean true for Optional.Some and false for Optional.None or any
 * other subtype.
 */
package app.charging2;

import app.optional.Optional;
import io.reactivex.functions.Function;

public final class VehiclePresenceFilter<T, R> implements Function {
    public static final VehiclePresenceFilter INSTANCE = new VehiclePresenceFilter<>();

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        x1.m.b.i.d(optional, "myVehicle");
        return Boolean.valueOf(optional instanceof Optional.Some);
    }
}
