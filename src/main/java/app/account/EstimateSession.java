/*
 * Declares the estimate call: given a connector, a vehicle and range values, it answers through a
 * Single with exactly one Estimate or an error.
 */
package app.account;

import app.charging.session.Connector;
import app.charging.session.Estimate;
import app.charging.session.MyVehicle;
import app.charging.session.RangeValues;

import io.reactivex.Single;

/**
 * Estimates time and price of charging the vehicle at the connector within the range values.
 */
public interface EstimateSession {
    Single<Estimate> estimate(Connector connector, MyVehicle vehicle, RangeValues rangeValues);
}
