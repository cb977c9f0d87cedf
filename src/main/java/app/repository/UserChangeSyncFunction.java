/*
 * A raw Function that takes a ChangedVehicle, picks the backend call by its change type, and
 * returns a Single that writes the change's new state through the owner's local store. The owner's
 * backendStore sends the change and its localStore records the outcome. The Single emits whatever
 * updateChange gives. Backend errors never reach the caller, because they become a failed state
 * before the local write.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository.ChangeType;
import app.charging.repository.VehicleSyncRepository.ChangedVehicle;
import app.charging.session.MyVehicleEntity;

import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import unnamed.DoneMapper;

/**
 * The second step of sending a vehicle change: the change goes to the backend for the user (a
 * create adds the vehicle, an update or a delete names it by its id). A change the backend took
 * is stored as done, an added vehicle under the id the backend gave it; a failed one is stored as
 * waiting again, to be sent on the next sync.
 */
public final class UserChangeSyncFunction<T, R> implements Function {
    public final MyVehicleRepositoryImpl owner;
    public final String userId;

    public UserChangeSyncFunction(MyVehicleRepositoryImpl owner, String userId) {
        this.owner = owner;
        this.userId = userId;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a ChangedVehicle; anything else throws ClassCastException here.
        ChangedVehicle change = (ChangedVehicle) obj;
        MyVehicleEntity vehicle = change.vehicle;
        Single<String> sent;
        if (change.change == ChangeType.CREATE) {
            AddVehicleBody body = new AddVehicleBody();
            body.makeAndModelId = vehicle.modelId;
            // An edition id of -1 means none; the field is then left out, as are empty options.
            if (vehicle.editionId != -1) {
                body.editionId = vehicle.editionId;
            }
            body.options = optionsOf(vehicle);
            body.name = vehicle.name;
            // For a create the backend answers with the new vehicle's id as text, which the map
            // below parses.
            sent = this.owner.backendStore.addVehicle(this.userId, body);
        } else if (change.change == ChangeType.UPDATE) {
            UpdateVehicleBody body = new UpdateVehicleBody();
            if (vehicle.editionId != -1) {
                body.editionId = vehicle.editionId;
            }
            body.options = optionsOf(vehicle);
            body.name = vehicle.name;
            // Updates and deletes name the vehicle by its local id in decimal text; for example,
            // id 42 is sent as "42".
            sent = this.owner.backendStore.updateVehicle(this.userId, String.valueOf(vehicle.id), body);
        } else {
            // Every change type other than CREATE and UPDATE takes this branch and is sent as a
            // delete.
            sent = this.owner.backendStore.deleteVehicle(this.userId, String.valueOf(vehicle.id));
        }
        // The backend names an added vehicle by its own id, which then replaces the local one.
        Single<ChangedVehicle> done = change.change == ChangeType.CREATE
                ? sent.map(id -> new MyVehicleEntity(Long.parseLong(id), vehicle.name, vehicle.modelId, vehicle.editionId, vehicle.optionIds, vehicle.isSynced)).map(new DoneMapper<>(0, change))
                : sent.map(new DoneStateMapper<>(change));
        // If the returned id is not a number, Long.parseLong throws, and that also ends as the
        // failed state, since onErrorReturn comes after both maps. Errors from updateChange itself
        // still reach the caller.
        return done.onErrorReturn(new FailedStateMapper<>(change))
                .flatMap(state -> this.owner.localStore.updateChange((ChangedVehicle) state));
    }

    /**
     * Copies the option ids in order; for example, [3, 7] becomes {3, 7}. A null list and an empty
     * list both give null.
     */
    private static int[] optionsOf(MyVehicleEntity vehicle) {
        if (vehicle.optionIds == null || vehicle.optionIds.isEmpty()) {
            return null;
        }
        int[] options = new int[vehicle.optionIds.size()];
        for (int i = 0; i < options.length; i++) {
            options[i] = vehicle.optionIds.get(i);
        }
        return options;
    }
}
