/*
 * Builds, at call time, a CREATE change for the captured vehicle in the WAITING state. insert()
 * stores it in the local store and then runs sync(), which picks up WAITING changes.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository;
import app.charging.session.MyVehicleEntity;

import java.util.concurrent.Callable;

public final class CreateChangeCallable<V> implements Callable {
    public final MyVehicleEntity $vehicle;

    public CreateChangeCallable(MyVehicleEntity myVehicleEntity) {
        this.$vehicle = myVehicleEntity;
    }

    @Override
    public final VehicleSyncRepository.ChangedVehicle call() {
        return new VehicleSyncRepository.ChangedVehicle(this.$vehicle, VehicleSyncRepository.ChangeType.CREATE, VehicleSyncRepository.SyncState.WAITING, 0L, 8);
    }
}
