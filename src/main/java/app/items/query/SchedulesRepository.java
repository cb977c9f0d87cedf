package app.items.query;

import app.chargepoint.usecase.ChargingSchedules;
import app.chargepoint.usecase.ScheduleSource;
import app.chargepoint.usecase.Storer;

import io.reactivex.Observable;

import v1.c.x;

/**
 * Streams schedule results and stores a full schedule set in one call.
 */
public interface SchedulesRepository {
  Observable<ScheduleSource.ScheduleResult> observeSchedules();

  x<Storer.StoreResult> store(ChargingSchedules schedules);
}
