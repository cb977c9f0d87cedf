package app.account;

import app.charging.session.ChargePointState;
import app.charging.session.Coordinate;

import v1.c.x;

/**
 * Registers a charge point at a coordinate, returning a long.
 */
public interface ChargePointRegistrar {
  x<Long> register(Coordinate coordinate, ChargePointState.Detailed state);
}
