/*
 * Contract that streams a ChargePointList for one coordinate, given a VehicleFilter and a long
 * limit argument.
 */
package app.account;

import app.charging.session.ChargePointList;
import app.charging.session.Coordinate;
import app.vehicle.VehicleFilter;
import io.reactivex.Observable;

public interface NearbyStationsSource {
    Observable<ChargePointList> nearbyStations(Coordinate coordinate, VehicleFilter vehicleFilter, long limit);
}
