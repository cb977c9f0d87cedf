/*
 * Contract that registers a charge point from a coordinate and its detailed state, emitting one
 * Long.
 */
package app.account;

import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;

import io.reactivex.Single;

public interface ChargePointRegistrar {
  Single<Long> register(Coordinate coordinate, ChargePointState.Detailed state);
}
