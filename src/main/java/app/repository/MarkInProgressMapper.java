/*
 * Sets a changed vehicle's sync state to IN_PROGRESS in a copy and passes that copy to the local
 * store's save. It returns whatever save returns.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.repository.VehicleSyncRepository.SyncState;
import io.reactivex.functions.Function;

/**
 * Marks the given entry as in progress and saves it.
 */
public final class MarkInProgressMapper<T, R> implements Function {
  public final VehicleRepositoryParent owner;

  public MarkInProgressMapper(VehicleRepositoryParent vehicleRepositoryParent) {
    this.owner = vehicleRepositoryParent;
  }

  @Override 
  public Object apply(Object obj) {
    ChangedVehicle changedVehicle = (ChangedVehicle) obj;
    // The copy keeps the entry's other values and changes only the sync state; the entry passed in
    // is not modified.
    return this.owner.owner.localStore.save(ChangedVehicle.copy$default(changedVehicle, null, null, SyncState.IN_PROGRESS, 0L, 11));
  }
}
