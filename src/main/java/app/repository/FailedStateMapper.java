package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.repository.VehicleSyncRepository.SyncState;

final public class FailedStateMapper<T, R> implements v1.c.h0.k {
    public final ChangedVehicle state;

    public FailedStateMapper(ChangedVehicle chargedVehicle) {
        this.state = chargedVehicle;
    }

    /**
     * Any error maps to a copy of the held vehicle with sync state WAITING, not to an error.
     */
    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Throwable) obj, "it");
        return ChangedVehicle.copy$default(this.state, null, null, SyncState.WAITING, 0L, 11);
    }
}
