/*
 * Wraps an array of vehicle types inside an _embedded object.
 */
package com.brinobex.data.backend.response;

import com.brinobex.data.backend.model.VehicleBackendEntity;

public class VehiclesResponse {

    public Embedded _embedded;

    public static class Embedded {
        public VehicleBackendEntity[] vehicleTypes;
    }
}
