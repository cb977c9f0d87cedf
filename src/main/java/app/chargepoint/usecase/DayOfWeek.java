/*
 * Seven weekday constants, MON to SUN, with ordinals 0 to 6.
 */
package app.chargepoint.usecase;

import java.io.Serializable;

public enum DayOfWeek implements Serializable {
	MON,
	TUE,
	WED,
	THU,
	FRI,
	SAT,
	SUN
}
