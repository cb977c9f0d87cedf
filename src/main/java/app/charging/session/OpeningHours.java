/*
 * Pairs a week-day number with a TimeRange, and orders entries by week day alone.
 */
package app.charging.session;

import x1.m.b.i;

public final class OpeningHours implements Comparable {
    public final TimeRange range;
    public final int weekDay;

    public OpeningHours(int weekDay, TimeRange range2) {
        i.d(range2, "range");
        this.weekDay = weekDay;
        this.range = range2;
    }

    /**
     * Subtracts the week days, so day 1 against day 3 gives -2 and sorts first. Two entries for
     * the same day with different ranges compare as 0, even though equals also looks at the range.
     * Passing anything but an OpeningHours fails at the cast with ClassCastException.
     */
    public int compareTo(Object obj) {
        OpeningHours openingHours = (OpeningHours) obj;
        i.d(openingHours, "other");
        return this.weekDay - openingHours.weekDay;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return other instanceof OpeningHours && this.weekDay == ((OpeningHours) other).weekDay && i.a(this.range, ((OpeningHours) other).range);
        }
        return true;
    }

    public int hashCode() {
        int i = this.weekDay * 31;
        TimeRange timeRange = this.range;
        return i + (timeRange != null ? timeRange.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("OpeningHours(weekDay=");
        builder.append(this.weekDay);
        builder.append(", range=");
        builder.append(this.range);
        builder.append(")");
        return builder.toString();
    }
}
