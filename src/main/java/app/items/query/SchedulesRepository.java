/*
 * Contract that streams ScheduleResult values and stores a ChargingSchedules value, answering the
 * store with one StoreResult.
 */
package app.items.query;

import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;

import io.reactivex.Observable;

import io.reactivex.Single;

public interface SchedulesRepository {
  Observable<ScheduleSource.ScheduleResult> observeSchedules();

  Single<Storer.StoreResult> store(ChargingSchedules schedules);
}
