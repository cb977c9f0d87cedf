/*
 * Contract for a search between two coordinates, with an int limit, a VehicleFilter and a long
 * max, that streams ResultData.
 */
package app.account;

import app.charging.session.Coordinate;
import app.charging.session.ResultData;
import app.vehicle.VehicleFilter;
import io.reactivex.Observable;

public interface NearbySearchSource {
    Observable<ResultData> search(Coordinate coordinate, Coordinate coordinate2, int limit, VehicleFilter provider, long max);
}
