/*
 * Ignores the incoming string and emits a copy of the vehicle given at construction, with its sync
 * state set to DONE; the same held vehicle is copied on every call.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.repository.VehicleSyncRepository.SyncState;
import io.reactivex.functions.Function;

public final class DoneStateMapper<T, R> implements Function {
    public final ChangedVehicle state;

    public DoneStateMapper(ChangedVehicle chargedVehicle) {
        this.state = chargedVehicle;
    }

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((String) obj, "it");
        return ChangedVehicle.copy$default(this.state,  null,  null,  SyncState.DONE,  0L,  11);
    }
}
