package app.chargepoint.usecase;

import app.items.query.SchedulesRepository;

/**
 * Stores schedules through the repository and passes the result back unchanged.
 */
public final class ChargeScheduleUseCase implements Storer {

	public final SchedulesRepository repository;

	@Override
	public v1.c.x<Storer.StoreResult> store(ChargingSchedules schedules) {
		return this.repository.a(schedules);
	}

	public ChargeScheduleUseCase(SchedulesRepository repository) {
		super();
		this.repository = repository;
	}
}
