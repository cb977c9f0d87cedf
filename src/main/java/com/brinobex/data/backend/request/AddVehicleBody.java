/*
 * Request body for adding a vehicle: a required model id, an optional edition id that may be null,
 * option ids and a name.
 */
package com.brinobex.data.backend.request;

import java.util.Arrays;

public class AddVehicleBody {

    public int makeAndModelId;
    public Integer editionId;
    public int[] options;
    public String name;

    @Override
    public String toString() {
        return "AddVehicleBody{" +
                "makeAndModelId=" + makeAndModelId +
                ", editionId=" + editionId +
                ", options=" + Arrays.toString(options) +
                ", name='" + name + '\'' +
                '}';
    }
}
