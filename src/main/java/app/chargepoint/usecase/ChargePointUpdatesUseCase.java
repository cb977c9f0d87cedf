/*
 * ScheduleSource whose invoke returns the schedules repository's observeSchedules stream as is,
 * adding no operators, caching or error handling.
 */
package app.chargepoint.usecase;

import app.items.query.SchedulesRepository;
import io.reactivex.Observable;

public final class ChargePointUpdatesUseCase implements ScheduleSource {

	public final SchedulesRepository repository;

	@Override
	public Observable<ScheduleSource.ScheduleResult> invoke() {
		return this.repository.observeSchedules();
	}

	public ChargePointUpdatesUseCase(SchedulesRepository repository) {
		super();
		this.repository = repository;
	}
}
