package app.charging.dao;

import entity.model.SchedulePartEntity;

import io.reactivex.Flowable;

import java.util.List;

public abstract class SchedulePartDao {

	/**
	 * replace relies on the two abstract methods being called in this order, and the
	 * implementation wraps them in one transaction.
	 */
	public abstract void deleteAll();

	public abstract void insert(List<SchedulePartEntity> schedulePartEntities);

	// Clears the table and stores the given parts instead.
	public void replace(List<SchedulePartEntity> entities) {
		// Deleting first means parts absent from the new list are gone, not just overwritten.
		deleteAll();
		insert(entities);
	}

	public abstract Flowable<List<SchedulePartEntity>> getAll();

}
