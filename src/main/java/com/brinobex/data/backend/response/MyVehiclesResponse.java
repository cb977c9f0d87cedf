/*
 * Wraps an array of vehicles inside an _embedded object.
 */
package com.brinobex.data.backend.response;

import com.brinobex.data.backend.model.MyVehicleBackendEntity;

public class MyVehiclesResponse {

    public Embedded _embedded;

    public static class Embedded {
        public MyVehicleBackendEntity[] vehicles;
    }
}
