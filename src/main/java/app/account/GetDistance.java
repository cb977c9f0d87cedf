/*
 * Declares a one-shot distance lookup: the Single gives one distance in meters, boxed as Long, or
 * an error.
 */
package app.account;

import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;

import io.reactivex.Single;

/**
 * Use case: the distance in meters from a coordinate to a detailed charge point.
 */
public interface GetDistance {
    Single<Long> observable(Coordinate from, ChargePointState.Detailed location);
}
