/*
 * Takes one locally changed vehicle and builds the backend call for its kind of change, add,
 * update or delete, each passing the stored token. Add and update bodies copy the edition id,
 * options and name. Their responses go through SaveResponseMapper, then the owner's optional
 * response mapper, then SyncedVehicleMapper. Every branch ends with FailedStateMapper and a
 * StateDispatcher holding this mapper.
 */
package app.repository;

import app.charging.repository.VehicleSyncRepository;

import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;

import app.charging.session.MyVehicleEntity;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

import unnamed.SaveResponseMapper;
import unnamed.SyncedVehicleMapper;

public final class VehicleSaveMapper<T, R> implements Function {
    public final VehicleRepositoryParent parent;
    public final String token;

    public VehicleSaveMapper(VehicleRepositoryParent parent, String token) {
        this.parent = parent;
        this.token = token;
    }

    @Override
    public Object apply(Object o) {
        VehicleSyncRepository.ChangedVehicle local = (VehicleSyncRepository.ChangedVehicle) o;
        MyVehicleEntity vehicle = local.vehicle;
        // The branch depends on the position of the change constant, so reordering those constants
        // would change which backend call is made.
        int ordinal = local.change.ordinal();
        int index = 0;
        v1.c.x saved;
        // 0 adds, 1 updates, 2 deletes the vehicle at the backend.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                // Delete sends the foreign id as a string and maps the reply with
                // DeleteResultMapper, which holds the local change. Unlike add and update, this
                // branch skips the owner's response handler.
                saved = this.parent.owner.vehicleBackend.deleteVehicle(this.token, String.valueOf(vehicle.foreignId)).t(new DeleteResultMapper<>(local));
            } else {
                Objects.requireNonNull(this.parent.owner);
                UpdateVehicleBody body = new UpdateVehicleBody();
                int editionId = vehicle.editionId;
                // An edition id of -1 is not copied, which leaves the body's own default in place.
                if (editionId != -1) {
                    body.editionId = vehicle.editionId;
                }
                // Options are copied only when present, so an empty list leaves body.options unset
                // rather than an empty array. Each option is read as a Number and narrowed with
                // intValue.
                if (!vehicle.options.isEmpty()) {
                    int size = vehicle.options.size();
                    int[] options = new int[size];
                    // This loop uses the index declared above, which starts at 0 and is not used
                    // by any other branch.
                    for (; index < size; index++) {
                        options[index] = ((Number) vehicle.options.get(index)).intValue();
                    }
                    body.options = options;
                }
                body.name = vehicle.name;
                v1.c.x response = this.parent.owner.vehicleBackend.updateVehicle(this.token, String.valueOf(vehicle.foreignId), body);
                // The number 1 here, and 0 in the add branch, is passed to SaveResponseMapper and
                // again to SyncedVehicleMapper, so both steps of a branch get the same value.
                SaveResponseMapper responseMapper = new SaveResponseMapper<>(1, this);
                Objects.requireNonNull(response);
                v1.c.x handled = new v1.c.i0.e.f.l<>(response, responseMapper);
                Function1 mapper = this.parent.owner.responseHandler.getMapper();
                Object mapperOrNull = mapper;
                // When the response handler returns no mapper, null is passed to t; otherwise the
                // Function1 is adapted to an RxJava Function.
                saved = handled.t((Function) (mapperOrNull != null ? new Function1Adapter(mapper) : mapperOrNull)).t(new SyncedVehicleMapper<>(1, local));
            }
        } else {
            Objects.requireNonNull(this.parent.owner);
            AddVehicleBody body = new AddVehicleBody();
            // Only the add body carries makeAndModelId; the update body never sets it.
            body.makeAndModelId = vehicle.makeAndModelId;
            int editionId = vehicle.editionId;
            if (editionId != -1) {
                body.editionId = vehicle.editionId;
            }
            if (!vehicle.options.isEmpty()) {
                int size = vehicle.options.size();
                int[] options = new int[size];
                for (int i = 0; i < size; i++) {
                    options[i] = ((Number) vehicle.options.get(i)).intValue();
                }
                body.options = options;
            }
            body.name = vehicle.name;
            v1.c.x response = this.parent.owner.vehicleBackend.addVehicle(this.token, body);
            SaveResponseMapper responseMapper = new SaveResponseMapper<>(0, this);
            Objects.requireNonNull(response);
            v1.c.x handled = new v1.c.i0.e.f.l<>(response, responseMapper);
            Function1 mapper = this.parent.owner.responseHandler.getMapper();
            Object mapperOrNull = mapper;
            saved = handled.t((Function) (mapperOrNull != null ? new Function1Adapter(mapper) : mapperOrNull)).t(new SyncedVehicleMapper<>(0, local));
        }

        // Both wrappers apply to whichever branch produced saved: FailedStateMapper receives the
        // local change, and StateDispatcher receives this mapper.
        v1.c.x withFailures = saved.x(new FailedStateMapper<>(local));
        StateDispatcher dispatcher = new StateDispatcher<>(this);
        return new v1.c.i0.e.f.l<>(withFailures, dispatcher);
    }
}
