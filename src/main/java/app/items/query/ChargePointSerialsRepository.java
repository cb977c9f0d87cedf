package app.items.query;

import app.common.state.SerialResult;

import v1.c.x;

/**
 * Fetches the charge point serials as one single-shot result.
 */
public interface ChargePointSerialsRepository {
  x<SerialResult> fetchSerials();
}
