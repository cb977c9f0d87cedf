/*
 * Contract that fetches charge point serials as one SerialResult.
 */
package app.items.query;

import app.common.state.SerialResult;

import io.reactivex.Single;

public interface ChargePointSerialsRepository {
  Single<SerialResult> fetchSerials();
}
