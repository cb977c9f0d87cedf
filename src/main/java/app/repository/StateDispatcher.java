/*
 * Forwards each changed vehicle to the vehicle store reached through the save mapper's parent's
 * owner, and returns whatever that store's save call produces, so the store decides the result.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import io.reactivex.functions.Function;

final public class StateDispatcher<T, R> implements Function {
    public final VehicleSaveMapper owner;

    public StateDispatcher(VehicleSaveMapper vehicleSaveMapper) {
        this.owner = vehicleSaveMapper;
    }

    @Override
    public Object apply(Object obj) {
        ChangedVehicle chargedVehicle = (ChangedVehicle) obj;
        x1.m.b.i.d(chargedVehicle, "it");
        return this.owner.parent.owner.vehicleStore.save(chargedVehicle);
    }
}
