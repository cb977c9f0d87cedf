/*
 * Holds one weekly schedule: the days it applies to, start and end times, and an activation flag,
 * all in final fields. equals and hashCode use the same four fields, so equal schedules hash
 * alike. copy() derives a new instance, with a bitmask choosing which fields come from the old
 * schedule. Being Serializable, the schedule can be passed around whole.
 */
package app.chargepoint.usecase;

import java.io.Serializable;
import java.util.List;

/**
 * Value object for Weekly Schedule.
 */
public final class WeeklySchedule implements Serializable {
    public final boolean isActivated;
    public final List<DayOfWeek> daysOfTheWeek;
    public final int startTime;
    public final int endTime;

    public WeeklySchedule(List<? extends DayOfWeek> daysOfTheWeek, int startTime, int endTime, boolean isActivated) {
        x1.m.b.i.d(daysOfTheWeek, "daysOfTheWeek");
        // The caller's list is stored by reference, so later changes to that list show through
        // this schedule and change its equality and hash.
        this.daysOfTheWeek = (List<DayOfWeek>) daysOfTheWeek;
        this.startTime = startTime;
        this.endTime = endTime;
        this.isActivated = isActivated;
    }

    /**
     * Each set bit of defaultsMask (1: days, 2: start, 4: end, 8: activated) keeps the value of schedule.
     */
    public static WeeklySchedule copy(WeeklySchedule schedule, List list, int newStartTime, int newEndTime, boolean newIsActivated, int defaultsMask) {
        // Example: mask 6 (2|4) keeps the schedule's start and end times, takes the days from list
        // and activation from newIsActivated; mask 0 uses every new value, mask 15 duplicates the
        // schedule.
        if ((defaultsMask & 1) != 0) {
            list = schedule.daysOfTheWeek;
        }
        int startTime = (defaultsMask & 2) != 0 ? schedule.startTime : newStartTime;
        int endTime = (defaultsMask & 4) != 0 ? schedule.endTime : newEndTime;
        boolean isActivated = (defaultsMask & 8) != 0 ? schedule.isActivated : newIsActivated;
        List daysOfTheWeek = list;
        x1.m.b.i.d(daysOfTheWeek, "daysOfTheWeek");
        return new WeeklySchedule(daysOfTheWeek, startTime, endTime, isActivated);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeeklySchedule)) {
            return false;
        }
        WeeklySchedule weeklySchedule = (WeeklySchedule) obj;
        // Days are compared with list equality, which is order-sensitive for lists, so the same
        // days in a different order make two schedules unequal.
        return x1.m.b.i.a(this.daysOfTheWeek, weeklySchedule.daysOfTheWeek) && this.startTime == weeklySchedule.startTime && this.endTime == weeklySchedule.endTime && this.isActivated == weeklySchedule.isActivated;
    }

    @Override
    public int hashCode() {
        List<DayOfWeek> list = this.daysOfTheWeek;
        int activatedHash = 0;
        int hashCode = list != null ? list.hashCode() : 0;
        int startTime = this.startTime;
        int endTime = this.endTime;
        boolean isActivated = this.isActivated;
        if (isActivated) {
            activatedHash = 1;
        }
        // Example: a list hash h, start 8, end 17 and activated true give ((h*31+8)*31+17)*31+1;
        // int arithmetic wraps silently on overflow.
        return (((((hashCode * 31) + startTime) * 31) + endTime) * 31) + activatedHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("WeeklySchedule(daysOfTheWeek=");
        builder.append(this.daysOfTheWeek);
        builder.append(", startTime=");
        builder.append(this.startTime);
        builder.append(", endTime=");
        builder.append(this.endTime);
        builder.append(", isActivated=");
        builder.append(this.isActivated);
        builder.append(")");
        return builder.toString();
    }
}
