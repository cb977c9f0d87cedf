/*
 * Maps one ChangedVehicle to the local store's updateChange for a copy set to
 * SyncState.IN_PROGRESS, reaching the store through the owning MyVehicleRepositoryImpl.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.repository.VehicleSyncRepository.SyncState;

import io.reactivex.functions.Function;

/**
 * The first step of sending a waiting vehicle change: the change is marked in progress in the
 * local store, so it is not sent a second time while its request runs.
 */
public final class ChangeSyncFunction<T, R> implements Function {
    public final MyVehicleRepositoryImpl owner;

    public ChangeSyncFunction(MyVehicleRepositoryImpl owner) {
        this.owner = owner;
    }

    /**
     * Raw Function: the input is cast to ChangedVehicle, so each element reaching apply must be
     * one.
     */
    @Override
    public Object apply(Object obj) {
        ChangedVehicle change = (ChangedVehicle) obj;
        // What updateChange returns, not the copy, is what apply hands on.
        return this.owner.localStore.updateChange(ChangedVehicle.copy$default(change, null, null, SyncState.IN_PROGRESS, 0L, 11));
    }
}
