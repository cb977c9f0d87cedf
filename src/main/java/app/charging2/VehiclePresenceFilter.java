package app.charging2;

import app.optional.Optional;

/**
 * Yields true only for Optional.Some, meaning a vehicle is present.
 */
public final class VehiclePresenceFilter<T, R> implements v1.c.h0.k {
    public static final VehiclePresenceFilter INSTANCE = new VehiclePresenceFilter<>();

    @Override
    public final Object apply(Object obj) {
        Optional optional = (Optional) obj;
        x1.m.b.i.d(optional, "myVehicle");
        return Boolean.valueOf(optional instanceof Optional.Some);
    }
}
