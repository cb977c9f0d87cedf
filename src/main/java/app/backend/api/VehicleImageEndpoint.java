/*
 * Only builds an address: a base URL and an id go in, a Uri comes out, and nothing is fetched.
 */
package app.backend.api;

import android.net.Uri;

import com.brinobex.data.backend.model.BaseUrl;

/**
 * Builds the address of a vehicle type's picture on the backend.
 */
public final class VehicleImageEndpoint {
    public final BaseUrl baseUrl;

    public VehicleImageEndpoint(BaseUrl baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final Uri vehicleImageUri(int vehicleTypeId) {
        // The fixed prefix is added pre-encoded so its inner slash stays a separator, while the id
        // and "image" are escaped as single segments. For id 7 the path gains
        // /v1/vehicle-types/7/image.
        return Uri.parse(baseUrl.getValue()).buildUpon()
                .appendEncodedPath("v1/vehicle-types")
                .appendPath(String.valueOf(vehicleTypeId))
                .appendPath("image")
                .build();
    }
}
