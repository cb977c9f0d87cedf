/*
 * Reads the device's location settings result once, as a Single.
 */
package app.location.repo;

import com.google.android.gms.location.LocationSettingsResult;

import io.reactivex.Single;

public interface LocationRepository {
   Single<LocationSettingsResult> getLocationStatus();
}
