/*
 * Holds a start and an end as plain strings, stored as given without parsing. OpeningHours pairs
 * one such range with a week day.
 */
package app.charging.session;

import x1.m.b.i;

public final class TimeRange {
    public final String end;
    public final String start;

    public TimeRange(String start, String end) {
        i.d(start, "start");
        i.d(end, "end");
        this.start = start;
        this.end = end;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof TimeRange) && i.a(this.start, ((TimeRange) other).start) && i.a(this.end, ((TimeRange) other).end);
        }
        return true;
    }

    public int hashCode() {
        String str = this.start;
        int i = 0;
        // The start hash is multiplied by 31 and the end hash added, with 0 for null. For example,
        // start "A" and end "B" give 65 * 31 + 66 = 2081.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.end;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("TimeRange(start=");
        builder.append(this.start);
        builder.append(", end=");
        builder.append(this.end);
        builder.append(")");
        return builder.toString();
    }
}
