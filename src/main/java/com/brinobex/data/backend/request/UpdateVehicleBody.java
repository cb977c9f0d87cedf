/*
 * Update body like AddVehicleBody but without the model id; editionId may be null.
 */
package com.brinobex.data.backend.request;

public class UpdateVehicleBody {

    public Integer editionId;
    public int[] options;
    public String name;
}
