/*
 * Two ways to get the all-vehicles Filter as a Single; GetAllVehicleFilterImpl implements both.
 */
package app.filter.domain;

import app.charging.session.Filter;

import io.reactivex.Single;

public interface AllVehicleFilterSource {
   Single<Filter> getAllVehicleFilter();

   Single<Filter> invoke();
}
