/*
 * Declares vehicle backend calls as RxJava Singles; the writes that take a userId each return a
 * String, while reporting missing vehicles returns an Integer.
 */
package app.backend.api2;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;
import com.brinobex.data.backend.model.VehicleBackendEntity;
import com.brinobex.data.backend.request.AddVehicleBody;
import com.brinobex.data.backend.request.ReportMissingVehiclesBody;
import com.brinobex.data.backend.request.UpdateVehicleBody;

import java.util.List;

import io.reactivex.Single;

public interface VehicleApi {

    /**
     * getMyVehicles and getVehicles differ in entity type: MyVehicleBackendEntity versus
     * VehicleBackendEntity.
     */
    Single<List<MyVehicleBackendEntity>> getMyVehicles();

    Single<MyVehicleBackendEntity> getVehicle(String vehicleId);

    Single<List<VehicleBackendEntity>> getVehicles();

    Single<String> addVehicle(String userId, AddVehicleBody vehicleBody);

    Single<String> updateVehicle(
            String userId,
            String vehicleId,
            UpdateVehicleBody vehicleBody
    );

    Single<Integer> reportMissingVehicles(ReportMissingVehiclesBody reportMissingVehicles);

    Single<String> deleteVehicle(String userId, String vehicleId);
}
