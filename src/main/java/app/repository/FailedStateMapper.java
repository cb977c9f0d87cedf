/*
 * Swallows an error and emits a copy of the vehicle given at construction, with its sync state set
 * to WAITING, so a failed sync leaves the vehicle pending rather than passing the error on.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.repository.VehicleSyncRepository.SyncState;
import io.reactivex.functions.Function;

final public class FailedStateMapper<T, R> implements Function {
    public final ChangedVehicle state;

    public FailedStateMapper(ChangedVehicle chargedVehicle) {
        this.state = chargedVehicle;
    }

    @Override
    public Object apply(Object obj) {
        x1.m.b.i.d((Throwable) obj, "it");
        return ChangedVehicle.copy$default(this.state, null, null, SyncState.WAITING, 0L, 11);
    }
}
