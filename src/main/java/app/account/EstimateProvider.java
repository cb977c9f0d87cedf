/*
 * Contract that computes one Estimate from a connector, a vehicle and range values.
 */
package app.account;

import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;

import io.reactivex.Single;

public interface EstimateProvider {
  Single<Estimate> estimate(Connector connector, MyVehicle vehicle, RangeValues rangeValues);
}
