/*
 * Reuses MyVehicleBackendEntity unchanged as the response for a single vehicle.
 */
package com.brinobex.data.backend.response;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;

public class MyVehicleResponse extends MyVehicleBackendEntity {

}
