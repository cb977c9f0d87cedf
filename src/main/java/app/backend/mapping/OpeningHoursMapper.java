/*
 * Converts one backend opening-hours entry into domain OpeningHours: the times become "HH:mm"
 * strings and the weekday abbreviation becomes a day number. An entry with a missing time or an
 * unrecognised weekday throws instead of producing a result.
 */
package app.backend.mapping;

import com.brinobex.data.backend.model.ava2.OpeningHoursBackendEntity;

import app.charging.session.OpeningHours;
import app.charging.session.TimeRange;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.time.LocalTime;
import org.joda.time.format.DateTimeFormat;

public final class OpeningHoursMapper implements Function1<OpeningHoursBackendEntity, OpeningHours> {
	@Override
	@NotNull
	public OpeningHours invoke(@NotNull OpeningHoursBackendEntity entity) {
		Intrinsics.checkNotNullParameter(entity, "p1");
		LocalTime startTime = entity.startTime;
		// A missing start or end time throws NullPointerException here, before any formatting.
		Objects.requireNonNull(startTime);
		// The 24-hour pattern pads both parts, so 9:05 gives "09:05" and 17:30 gives "17:30".
		String formattedStart = DateTimeFormat.forPattern("HH:mm").print(startTime);
		LocalTime endTime = entity.endTime;
		Objects.requireNonNull(endTime);
		String formattedEnd = DateTimeFormat.forPattern("HH:mm").print(endTime);
		String weekDay = entity.weekDay;
		Intrinsics.checkNotNullExpressionValue(weekDay, "p1.weekDay");
		// 1 = Monday ... 7 = Sunday, -1 = unknown day
		int dayOfWeek = -1;
		// Matching is exact and case-sensitive on English three-letter abbreviations, so "mon" or
		// "Monday" leaves the day unset.
		switch (weekDay) {
			case "Mon":
				dayOfWeek = 1;
				break;
			case "Fri":
				dayOfWeek = 5;
				break;
			case "Sat":
				dayOfWeek = 6;
				break;
			case "Sun":
				dayOfWeek = 7;
				break;
			case "Thu":
				dayOfWeek = 4;
				break;
			case "Tue":
				dayOfWeek = 2;
				break;
			case "Wed":
				dayOfWeek = 3;
				break;
		}
		if (dayOfWeek != -1) {
			Intrinsics.checkNotNullExpressionValue(formattedStart, "startTime");
			Intrinsics.checkNotNullExpressionValue(formattedEnd, "endTime");
			return new OpeningHours(dayOfWeek, new TimeRange(formattedStart, formattedEnd));
		}
		// Reached for any weekday the switch did not match.
		throw new UnsupportedOperationException();
	}
}
