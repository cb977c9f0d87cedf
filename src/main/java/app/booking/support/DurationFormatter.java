/*
 * Formats charge durations as localized hour-and-minute text, and instants as a time followed by a
 * date. The constructor resolves three display patterns through BestPatternResolver, each with a
 * fixed fallback, and compiles each into a Joda formatter once. formatDuration splits a Millis
 * into Parts through the stateless DurationSplitter, then renders each part with string resources.
 * Invalid patterns are logged through the Logger and rethrown, so construction fails instead of
 * yielding a formatter that cannot print.
 */
package app.booking.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.format.DateFormat;

import app.load.response.Logger;
import app.main.ui.common.datepattern.BestPatternResolver;
import app.time.duration.Hour;
import app.time.duration.Instant;
import app.time.duration.Millis;
import app.time.duration.Minute;

import com.brinobex.businessapp.R;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public final class DurationFormatter {

    /**
     * Compiles a Joda pattern; an IllegalArgumentException from a malformed pattern is logged with
     * the pattern text and then rethrown unchanged, so callers still see the failure.
     */
    public final org.joda.time.format.DateTimeFormatter formatterForPattern(final String pattern) {
        try {
            org.joda.time.format.DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(pattern);
            x1.m.b.i.c(dateTimeFormatter, "DateTimeFormat.forPattern(pattern)");

            return dateTimeFormatter;
        } catch (IllegalArgumentException ex) {
            // Both the pattern and the exception go into the message, so a logged failure shows
            // which resolved pattern was rejected.
            this.errorReporter.info("dateTimeFormatterForPattern " + pattern + ' ' + ex);

            throw ex;
        }
    }

    /**
     * Returns the less-a-minute string for durations under one minute; otherwise it joins the
     * hours_h and minutes_min strings with a space, always including both parts. For 90 minutes
     * where wholeHours yields 1, the parts are Hours(1) and Minutes(30), giving the hours text for
     * 1, a space, then the minutes text for 30.
     */
    public final String formatDuration(final Millis duration) {
        x1.m.b.i.d(duration, "duration");

        Function1 splitter = DurationFormatter.DurationSplitter.INSTANCE;
        // Renders a Parts value by formatting hours and minutes separately with the enclosing
        // formatter's resources; neither part is skipped when it is zero.
        final class HoursMinutesFormatter extends Lambda<String> implements Function1<DurationFormatter.Parts, String> {

            @Override
            public final String invoke(final DurationFormatter.Parts $this$format) {
                x1.m.b.i.d($this$format, "$this$format");
                final class HoursFormatter extends Lambda<String> implements Function1<DurationFormatter.Hours, String> {

                    @Override
                    public final String invoke(final DurationFormatter.Hours $this$format) {
                        x1.m.b.i.d($this$format, "$this$format");

                        return resources.getString(R.string.hours_h, new Object[]{$this$format.value});
                    }

                    HoursFormatter() {
                        super(1);
                    }
                }

                Function1 hoursFormatter = new HoursFormatter();
                final class MinutesFormatter extends Lambda<String> implements Function1<DurationFormatter.Minutes, String> {

                    @Override
                    public final String invoke(final DurationFormatter.Minutes $this$format) {
                        x1.m.b.i.d($this$format, "$this$format");

                        return resources.getString(R.string.minutes_min, new Object[]{$this$format.value});
                    }

                    MinutesFormatter() {
                        super(1);
                    }
                }

                Function1 minutesFormatter = new MinutesFormatter();

                // Hours come first, then one space, then minutes; a Parts with zero hours still
                // yields the hours text for 0.
                return (String)hoursFormatter.invoke($this$format.hours) + " " + minutesFormatter.invoke($this$format.minutes);
            }

            HoursMinutesFormatter() {
                super(1);
            }
        }

        String result;
        Function1 partsFormatter = new HoursMinutesFormatter();
        // zeroDuration holds one minute, so this branch covers any duration whose minutes compare
        // below 1, including zero; exactly one minute goes to the split branch.
        if (((Minute)duration.minutes.getValue()).compareTo(this.zeroDuration) < 0) {
            result = resources.getString(R.string.less_a_minute);
            x1.m.b.i.c(result, "res.getString(R.string.less_a_minute)");

            return result;
        } else {
            result = (String)partsFormatter.invoke(splitter.invoke(duration));

            return result;
        }
    }

    /**
     * Prints the same DateTime twice: the time first, then ", ", then month, day and year, each
     * with a formatter compiled in the constructor; new DateTime(long) places the instant in the
     * default time zone.
     */
    public final String formatDateTime(final Instant instant) {
        x1.m.b.i.d(instant, "instant");

        DateTime time = new DateTime(instant.millis);
        return this.hourMinuteFormatter.print(time) + ", " + this.monthDayYearFormatter.print(time);
    }

    /**
     * Field order matters: context comes before resources, timeFormat is set before the resolver
     * may invoke TimeFormatProvider (which reads the field when called), and each pattern is
     * resolved before its formatter is compiled. A malformed pattern makes formatterForPattern
     * throw, so construction fails after logging.
     */
    public DurationFormatter(final Context context, final Logger errorReporter, final BestPatternResolver bestPattern) {
        x1.m.b.i.d(context, "context");
        x1.m.b.i.d(errorReporter, "errorReporter");
        x1.m.b.i.d(bestPattern, "bestPattern");

        this.context = context;
        this.errorReporter = errorReporter;
        // One minute, the threshold below which formatDuration returns the less-a-minute text.
        this.zeroDuration = new Minute(1.0D);
        this.resources = this.context.getResources();

        // Supplies the locale's clock format when no better "jmm" pattern is found
        final class TimeFormatProvider extends Lambda<String> implements Function0<String> {

            @Override
            public final String invoke() {
                return DurationFormatter.this.timeFormat;
            }

            TimeFormatProvider() {
                super(0);
            }
        }


        // Follows the device's 24-hour setting: "H:mm" prints 14:05, while "h:mm a" prints 2:05
        // with a day-period marker for the same time.
        this.timeFormat = DateFormat.is24HourFormat(this.context) ? "H:mm" : "h:mm a";
        this.hourMinuteFormat = bestPattern.getBestPattern("jmm", (Function0) (new TimeFormatProvider()));
        // Each date skeleton gets a fixed fallback from PatternProvider: "MMM d, y" for
        // month-day-year and "MMM d" for month-day.
        this.monthDayYearFormat = bestPattern.getBestPattern("MMMdy", (Function0) DurationFormatter.PatternProvider.MONTH_DAY_YEAR);
        this.monthDayFormat = bestPattern.getBestPattern("MMMd", (Function0) DurationFormatter.PatternProvider.MONTH_DAY);
        // Formatters are compiled only after all three patterns are resolved; the first malformed
        // one throws and leaves the rest uncompiled.
        this.hourMinuteFormatter = this.formatterForPattern(this.hourMinuteFormat);
        this.monthDayYearFormatter = this.formatterForPattern(this.monthDayYearFormat);
        this.monthDayFormatter = this.formatterForPattern(this.monthDayFormat);
    }

    /**
     * Stateless Millis-to-Parts splitter shared through INSTANCE; hours and minutes are taken
     * independently from the same Millis.
     */
    private static final class DurationSplitter extends Lambda<DurationFormatter.Parts> implements Function1<Millis, DurationFormatter.Parts> {

        public static final DurationFormatter.DurationSplitter INSTANCE = new DurationFormatter.DurationSplitter();

        @Override
        public final DurationFormatter.Parts invoke(final Millis $this$split) {
            x1.m.b.i.d($this$split, "$this$split");

            Function1 hoursExtractor = DurationFormatter.DurationSplitter.HoursExtractor.INSTANCE;
            Function1 minutesExtractor = DurationFormatter.DurationSplitter.MinutesExtractor.INSTANCE;
            DurationFormatter.Hours hours = (DurationFormatter.Hours) hoursExtractor.invoke($this$split);

            return new DurationFormatter.Parts(hours, (DurationFormatter.Minutes) minutesExtractor.invoke($this$split));
        }

        DurationSplitter() {
            super(1);
        }

        private static final class HoursExtractor extends Lambda<DurationFormatter.Hours> implements Function1<Millis, DurationFormatter.Hours> {

            public static final DurationFormatter.DurationSplitter.HoursExtractor INSTANCE = new HoursExtractor();

            @Override
            public final DurationFormatter.Hours invoke(final Millis $this$hours) {
                x1.m.b.i.d($this$hours, "$this$hours");

                return new DurationFormatter.Hours($this$hours.wholeHours());
            }

            HoursExtractor() {
                super(1);
            }
        }

        private static final class MinutesExtractor extends Lambda<DurationFormatter.Minutes> implements Function1<Millis, DurationFormatter.Minutes> {

            public static final DurationFormatter.DurationSplitter.MinutesExtractor INSTANCE = new MinutesExtractor();

            // Minutes left over after the whole hours are taken out
            @Override
            public final DurationFormatter.Minutes invoke(final Millis $this$minutes) {
                x1.m.b.i.d($this$minutes, "$this$minutes");
                Minute whole = (Minute) $this$minutes.minutes.getValue();
                double hours = $this$minutes.wholeHours();
                Minute fraction = (Minute) (new Hour(hours)).minutes.getValue();

                // Subtracts the minutes in the whole hours from the total minutes: 150 minutes
                // with wholeHours of 2 gives 150 − 120 = 30.
                whole = new Minute(whole.value - fraction.value);

                return new DurationFormatter.Minutes(whole.toLong());
            }

            MinutesExtractor() {
                super(1);
            }
        }
    }

    /**
     * Value pair of duration parts with field-wise equality; hashCode is 31 times the hours hash
     * plus the minutes hash, using 0 for a null field.
     */
    public static final class Parts {

        public final DurationFormatter.Hours hours;
        public final DurationFormatter.Minutes minutes;

        @Override
        public String toString() {
            return "Parts(hours=" + this.hours + ", minutes=" + this.minutes + ")";
        }

        @Override
        public int hashCode() {
            int hoursHash = (this.hours != null ? this.hours.hashCode() : 0) * 31;
            return hoursHash + (this.minutes != null ? this.minutes.hashCode() : 0);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof Parts) {
                    DurationFormatter.Parts parts = (DurationFormatter.Parts)other;
                    if (x1.m.b.i.a(this.hours, parts.hours) && x1.m.b.i.a(this.minutes, parts.minutes)) {
                        return true;
                    }
                }

                return false;
            }
        }

        public Parts(final DurationFormatter.Hours hours, final DurationFormatter.Minutes minutes) {
            x1.m.b.i.d(hours, "hours");
            x1.m.b.i.d(minutes, "minutes");
            this.hours = hours;
            this.minutes = minutes;
        }
    }

    /**
     * Wraps a long minute count; equality and hash depend on value alone, so Minutes(30) equals
     * any other Minutes(30).
     */
    public static final class Minutes {

        @Override
        public String toString() {
            return "Minutes(value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.value);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof Minutes) {
                    DurationFormatter.Minutes minutes = (DurationFormatter.Minutes)other;
                    if (this.value == minutes.value) {
                        return true;
                    }
                }

                return false;
            }
        }

        public Minutes(final long value) {
            this.value = value;
        }

        public final long value;
    }

    /**
     * Same value semantics as Minutes, but a distinct type: an Hours never equals a Minutes with
     * the same value, since equals checks instanceof Hours.
     */
    public static final class Hours {

        @Override
        public String toString() {
            return "Hours(value=" + this.value + ")";
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.value);
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            } else {
                if (other instanceof Hours) {
                    DurationFormatter.Hours hours = (DurationFormatter.Hours)other;
                    if (this.value == hours.value) {
                        return true;
                    }
                }

                return false;
            }
        }

        public Hours(final long value) {
            this.value = value;
        }

        public final long value;
    }

    /**
     * Two shared fallback suppliers selected by kind: 0 returns "MMM d, y" and 1 returns "MMM d";
     * these are the only kinds constructed here.
     */
    private static final class PatternProvider extends Lambda<String> implements Function0<String> {

        private final int kind;
        public static final DurationFormatter.PatternProvider MONTH_DAY_YEAR = new DurationFormatter.PatternProvider(0);

        public static final DurationFormatter.PatternProvider MONTH_DAY = new DurationFormatter.PatternProvider(1);

        PatternProvider(final int kind) {
            super(0);
            this.kind = kind;
        }

        @Override
        public final String invoke() {
            switch (this.kind) {
                case 0:
                    return "MMM d, y";
                case 1:
                    return "MMM d";
                default:
                    throw null;
            }
        }
    }

    public final Context context;

    public final Logger errorReporter;

    public final Minute zeroDuration;

    public final Resources resources;

    /**
     * Clock pattern chosen from the device's 24-hour setting; TimeFormatProvider reads it when
     * invoked.
     */
    public final String timeFormat;

    /**
     * Resolved patterns; each one is compiled into the matching formatter below.
     */
    public final String hourMinuteFormat;

    public final String monthDayYearFormat;

    public final String monthDayFormat;

    /**
     * Joda formatters are immutable, so each one, compiled once in the constructor, is reused
     * across calls with no locking.
     */
    public final org.joda.time.format.DateTimeFormatter hourMinuteFormatter;

    public final org.joda.time.format.DateTimeFormatter monthDayYearFormatter;

    public final org.joda.time.format.DateTimeFormatter monthDayFormatter;
}
