/*
 * Holds one opening-hours entry: a weekday code with start and end times of day as Joda LocalTime
 * values.
 */
package com.brinobex.data.backend.model.ava2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.joda.time.LocalTime;

public class OpeningHoursBackendEntity {

	public @WeekDayBackend String weekDay;
	public LocalTime startTime;
	public LocalTime endTime;

	/**
	 * Source-only annotation marking a String as one of these three-letter day codes; it is
	 * dropped at compile time and checks nothing at runtime.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface WeekDayBackend {
		String MONDAY = "Mon";
		String TUESDAY = "Tue";
		String WEDNESDAY = "Wed";
		String THURSDAY = "Thu";
		String FRIDAY = "Fri";
		String SATURDAY = "Sat";
		String SUNDAY = "Sun";
	}


}
