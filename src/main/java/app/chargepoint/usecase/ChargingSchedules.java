/*
 * Value wrapper for a list of WeeklySchedule entries, with equality and hash taken from the list
 * and a multi-line toString.
 */
package app.chargepoint.usecase;

import app.ext.common.CommonExtensionsKt;

import java.util.Iterator;
import java.util.List;

public final class ChargingSchedules {

	/**
	 * Stored as passed and returned as is by getList, so changes made to that list alter equals
	 * and hashCode results.
	 */
	public final List<WeeklySchedule> parts;

	@Override
	public String toString() {
		// Writes one line per schedule as "days: D, startTime: S - endTime: E, isActivated: B"
		// ending in a newline; an empty list gives an empty string.
		StringBuilder sb = new StringBuilder();
		Iterator<WeeklySchedule> iterator = this.parts.iterator();
		while(iterator.hasNext()) {
			WeeklySchedule schedule = iterator.next();
			String times = "startTime: " + CommonExtensionsKt.formatTimeOfDay(schedule.startTime)
					+ " - endTime: "
					+ CommonExtensionsKt.formatTimeOfDay(schedule.endTime);
			sb.append("days: ");
			sb.append(schedule.daysOfTheWeek);
			sb.append(", ");
			sb.append(times);
			sb.append(", isActivated: ");
			sb.append(schedule.isActivated);
			sb.append('\n');
		}
		return sb.toString();
	}

	public ChargingSchedules(List<WeeklySchedule> parts) {
		super();
		this.parts = parts;
	}

	public List<WeeklySchedule> getList() {
		return this.parts;
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof ChargingSchedules) {
				ChargingSchedules that = (ChargingSchedules) other;
				if(x1.m.b.i.a(this.parts, that.parts)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int hashCode() {
		List<WeeklySchedule> parts = this.parts;
		return parts != null ? parts.hashCode() : 0;
	}
}
