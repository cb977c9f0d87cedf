/*
 * Builds, at call time, an UPDATE change for the captured vehicle in the WAITING state. update()
 * stores it locally and then runs sync(), which only picks up WAITING changes.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository;
import app.charging.session.MyVehicleEntity;

import java.util.concurrent.Callable;

public final class UpdateChangeCallable<V> implements Callable {
    public final MyVehicleEntity $vehicle;

    public UpdateChangeCallable(MyVehicleEntity myVehicleEntity) {
        this.$vehicle = myVehicleEntity;
    }

    @Override
    public final VehicleSyncRepository.ChangedVehicle call() {
        return new VehicleSyncRepository.ChangedVehicle(this.$vehicle, VehicleSyncRepository.ChangeType.UPDATE, VehicleSyncRepository.SyncState.WAITING, 0L, 8);
    }
}
