/*
 * Maps any vehicle entity to Connectivity.Offline, ignoring its content.
 */
package app.session;

import app.charging.session.Connectivity;
import app.charging.session.MyVehicleEntity;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class SessionResultMapper<T, R> implements Function {
    public static final SessionResultMapper INSTANCE = new SessionResultMapper<>();

    @Override
    public Object apply(Object o) {
        MyVehicleEntity myVehicleEntity = (MyVehicleEntity) o;
        Intrinsics.checkNotNullParameter(myVehicleEntity, "it");
        // The result never depends on the entity; only a null entity is rejected, by the check
        // above.
        return Connectivity.Offline.INSTANCE;
    }
}
