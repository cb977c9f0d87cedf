/*
 * Storer that hands ChargingSchedules straight to the schedules repository's store and returns its
 * Single unchanged, so results and errors come from there.
 */
package app.chargepoint.usecase;

import app.items.query.SchedulesRepository;

public final class ChargeScheduleUseCase implements Storer {

	public final SchedulesRepository repository;

	@Override
	public io.reactivex.Single<Storer.StoreResult> store(ChargingSchedules schedules) {
		return this.repository.store(schedules);
	}

	public ChargeScheduleUseCase(SchedulesRepository repository) {
		super();
		this.repository = repository;
	}
}
