/*
 * RxJava mapper that copies the ChangedVehicle held as owner, putting in the incoming
 * MyVehicleEntity and the DONE sync state.
 */
package unnamed;

import app.charging.repository.VehicleSyncRepository;
import app.charging.session.MyVehicleEntity;

import io.reactivex.functions.Function;

public final class DoneMapper<T, R> implements Function {
    public final int kind;
    public final Object owner;

    public DoneMapper(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object apply(Object value) {
        VehicleSyncRepository.SyncState done = VehicleSyncRepository.SyncState.DONE;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 run identical code, and any other kind throws a
                // NullPointerException. Mask 10 (binary 1010) marks the second and fourth
                // arguments, so under the Kotlin copy$default convention the null and 0L are
                // placeholders and the owner's values for those fields are kept.
                return VehicleSyncRepository.ChangedVehicle.copy$default((VehicleSyncRepository.ChangedVehicle) this.owner, (MyVehicleEntity) value, null, done, 0L, 10);
            case 1:
                return VehicleSyncRepository.ChangedVehicle.copy$default((VehicleSyncRepository.ChangedVehicle) this.owner, (MyVehicleEntity) value, null, done, 0L, 10);
            default:
                throw null;
        }
    }
}
