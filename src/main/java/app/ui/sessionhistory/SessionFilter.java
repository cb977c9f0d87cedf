/*
 * Models the session history's filters as a class tree. FilterOption subclasses describe a date
 * range through from and until, each worked out from its own copy of the current time. acceptsAt
 * compares a session's start against that range, with an inclusive start and an exclusive end. The
 * fixed ranges are singletons, while CustomPeriod and PowerRange carry values and compare by them.
 * isNarrowing on both kinds tells whether the filter leaves anything out.
 */
package app.ui.sessionhistory;

import java.util.Calendar;
import java.util.Date;

import app.common.state.Session;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One kind of filter of the home-charger session history: the session type filters
 * ({@link AutoCharge}, {@link ByToken}), the date range ({@link FilterOption}) and the energy range
 * ({@link PowerRange}). The date and energy filters tell whether a session passes
 * ({@code accepts}); the session history view model applies the type filters.
 */
public abstract class SessionFilter {

    /**
     * The marker argument is never read, and every subclass passes null.
     */
    public SessionFilter(DefaultConstructorMarker marker) {
    }

    /**
     * The date range a session must have started in; {@link AllSessions} takes every session.
     */
    public abstract static class FilterOption extends SessionFilter {

        public FilterOption(DefaultConstructorMarker marker) {
            super(marker);
        }

        /** Start of the range (inclusive), or null for no lower bound. */
        public abstract Date from(Calendar now);

        /** End of the range (exclusive), or null for no upper bound. */
        public abstract Date until(Calendar now);

        /** Whether {@code session} started in this range. */
        public boolean accepts(Session session) {
            return acceptsAt(session, Calendar.getInstance());
        }

        /** {@link #accepts} with "now" given, so the calendar ranges can be checked at any time. */
        public boolean acceptsAt(Session session, Calendar now) {
            Date started = session.dateTime;
            // Each end gets its own clone because from and until move the calendar they are given
            // to the start of a day. Sharing one calendar, or passing now itself, would change the
            // caller's calendar and disturb the other end.
            Date from = from((Calendar) now.clone());
            Date until = until((Calendar) now.clone());
            // A session starting exactly at from passes, and one starting exactly at until does
            // not. For PreviousMonth with now on day 15, a session at midnight on day 1 of this
            // month fails, while one at 23:59 on the last day of last month passes.
            return (from == null || !started.before(from)) && (until == null || started.before(until));
        }

        /** Whether this range leaves sessions out. */
        public boolean isNarrowing() {
            // This is decided by class, not by the ends, so a CustomPeriod with both ends null
            // still counts as narrowing.
            return !(this instanceof AllSessions);
        }

        @Override
        public String toString() {
            // The singletons have no fields, so the class name alone tells them apart, for example
            // "Today".
            return getClass().getSimpleName();
        }

        /** Midnight at the start of the day of {@code calendar}, in its time zone. */
        static Calendar startOfDay(Calendar calendar) {
            // Changes the given calendar in place and returns that same calendar, so callers must
            // pass a copy they are free to alter.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar;
        }

        public static final class AllSessions extends FilterOption {
            public static final AllSessions INSTANCE = new AllSessions();

            private AllSessions() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                return null;
            }

            @Override
            public Date until(Calendar now) {
                return null;
            }
        }

        /** Since midnight today. */
        public static final class Today extends FilterOption {
            public static final Today INSTANCE = new Today();

            private Today() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                // Example: now at 14:30 gives 00:00 of the same day. There is no end, so sessions
                // dated later than now pass too.
                return startOfDay(now).getTime();
            }

            @Override
            public Date until(Calendar now) {
                return null;
            }
        }

        /** Since the first day of this week (as the locale counts weeks). */
        public static final class ThisWeek extends FilterOption {
            public static final ThisWeek INSTANCE = new ThisWeek();

            private ThisWeek() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                Calendar start = startOfDay(now);
                // Moves to the locale's first weekday within the calendar's current week. For a
                // locale whose weeks start on Monday, with now on a Thursday, this gives the
                // Monday three days earlier at midnight.
                start.set(Calendar.DAY_OF_WEEK, start.getFirstDayOfWeek());
                if (start.after(now)) {
                    start.add(Calendar.WEEK_OF_YEAR, -1);
                }
                return start.getTime();
            }

            @Override
            public Date until(Calendar now) {
                return null;
            }
        }

        /** Since the first day of this calendar month. */
        public static final class ThisMonth extends FilterOption {
            public static final ThisMonth INSTANCE = new ThisMonth();

            private ThisMonth() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                Calendar start = startOfDay(now);
                // Example: now on day 17 at 09:00 gives day 1 of the same month at 00:00.
                start.set(Calendar.DAY_OF_MONTH, 1);
                return start.getTime();
            }

            @Override
            public Date until(Calendar now) {
                return null;
            }
        }

        /** The last 30 days, today included. */
        public static final class LastMonth extends FilterOption {
            public static final LastMonth INSTANCE = new LastMonth();

            private LastMonth() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                Calendar start = startOfDay(now);
                // Going 29 days back from today's midnight covers 30 days including today. Now on
                // day 31 gives day 2 at 00:00, and add rolls into the previous month when the
                // count crosses a month start.
                start.add(Calendar.DAY_OF_MONTH, -29);
                return start.getTime();
            }

            @Override
            public Date until(Calendar now) {
                return null;
            }
        }

        /** The calendar month before this one. */
        public static final class PreviousMonth extends FilterOption {
            public static final PreviousMonth INSTANCE = new PreviousMonth();

            private PreviousMonth() {
                super(null);
            }

            @Override
            public Date from(Calendar now) {
                Calendar start = startOfDay(now);
                start.set(Calendar.DAY_OF_MONTH, 1);
                // Day 1 is set before stepping a month back, so the result is always the first of
                // a month. In the first month of a year, add also moves the year back.
                start.add(Calendar.MONTH, -1);
                return start.getTime();
            }

            @Override
            public Date until(Calendar now) {
                Calendar end = startOfDay(now);
                end.set(Calendar.DAY_OF_MONTH, 1);
                // The end is the first instant of this month and is exclusive, so every session on
                // the last day of last month is in the range.
                return end.getTime();
            }
        }

        /**
         * A range the user picked; either end may be open (null). The end date is a day: sessions
         * of that whole day are in the range.
         */
        public static final class CustomPeriod extends FilterOption {
            public final Date startDate;
            public final Date endDate;

            public CustomPeriod(Date startDate, Date endDate) {
                super(null);
                this.startDate = startDate;
                this.endDate = endDate;
            }

            /** Each bit set in {@code mask} leaves that argument open (1: start, 2: end). */
            public CustomPeriod(Date startDate, Date endDate, int mask) {
                // Example: mask 2 keeps startDate and drops endDate, and mask 3 opens both ends,
                // so that period takes every session.
                this((mask & 1) != 0 ? null : startDate, (mask & 2) != 0 ? null : endDate);
            }

            @Override
            public Date from(Calendar now) {
                if (startDate == null) {
                    return null;
                }
                // Called through acceptsAt, now is a clone, so setting it to startDate changes
                // nothing outside. The time of day of startDate is dropped.
                now.setTime(startDate);
                return startOfDay(now).getTime();
            }

            @Override
            public Date until(Calendar now) {
                if (endDate == null) {
                    return null;
                }
                now.setTime(endDate);
                Calendar end = startOfDay(now);
                // Goes one day past the midnight of the end date. An endDate on day 10 at 09:30
                // gives day 11 at 00:00, and because that end is exclusive, all of day 10 stays in
                // the range.
                end.add(Calendar.DAY_OF_MONTH, 1);
                return end.getTime();
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof CustomPeriod)) {
                    return false;
                }
                CustomPeriod period = (CustomPeriod) other;
                // Two periods are equal when each pair of ends is equal or both null, which
                // matches hashCode below.
                return java.util.Objects.equals(startDate, period.startDate) && java.util.Objects.equals(endDate, period.endDate);
            }

            @Override
            public int hashCode() {
                return java.util.Objects.hashCode(startDate) * 31 + java.util.Objects.hashCode(endDate);
            }

            @Override
            public String toString() {
                return "CustomPeriod(startDate=" + startDate + ", endDate=" + endDate + ")";
            }
        }
    }

    /**
     * The energy range, in the unit of {@link Session#energy}: sessions from {@code currentPower}
     * up to {@code maxPower} pass; with {@code maxPower} not above {@code minPower} there is no upper
     * bound. {@code minPower} is the lowest value the user can pick. The power filter row
     * (FilterPowerVm) moves {@code currentPower} to the stop the user picks.
     */
    public static final class PowerRange extends SessionFilter {
        public float currentPower;
        public final int minPower;
        public final int maxPower;

        public PowerRange(float currentPower, int minPower, int maxPower) {
            super(null);
            this.currentPower = currentPower;
            this.minPower = minPower;
            this.maxPower = maxPower;
        }

        /** Whether the energy of {@code session} is in this range. */
        public boolean accepts(Session session) {
            // Example with minPower 0, maxPower 100 and currentPower 20: energy 15 fails, 50
            // passes and 120 fails. With maxPower 0 there is no upper bound, so 120 would pass.
            return session.energy >= currentPower && (maxPower <= minPower || session.energy <= maxPower);
        }

        /** Whether this range leaves sessions out. */
        public boolean isNarrowing() {
            // Only a lower bound raised above minPower counts, and the upper bound never makes the
            // range narrowing.
            return currentPower > minPower;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PowerRange)) {
                return false;
            }
            PowerRange range = (PowerRange) other;
            // Float.compare keeps equality in line with the floatToIntBits hash below, and it
            // treats 0.0 and -0.0 as different.
            return Float.compare(currentPower, range.currentPower) == 0 && minPower == range.minPower && maxPower == range.maxPower;
        }

        @Override
        public int hashCode() {
            return (Float.floatToIntBits(currentPower) * 31 + minPower) * 31 + maxPower;
        }

        @Override
        public String toString() {
            return "PowerRange(currentPower=" + currentPower + ", minPower=" + minPower + ", maxPower=" + maxPower + ")";
        }
    }

}
