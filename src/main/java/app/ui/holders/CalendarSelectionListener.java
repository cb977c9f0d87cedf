/*
 * Applies a date picked in a date picker dialog to one end of the holder's time-frame filter. The
 * selection's requestCode compared with the holder's startDelayMillis or endDelayMillis picks the
 * end. A real date is moved to the first or last millisecond of its day, stored on the holder,
 * shown in that end's text field and published as epoch milliseconds on the holder's static relay.
 * An all-zero selection clears that end instead, drops the picker bounds that depended on it and
 * publishes null.
 */
package app.ui.holders;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import java.util.Calendar;
import java.util.Date;

import app.charging.items.DatePickerDialogVm;
import app.charging.items.DateRangeFilter.StartedAfter;
import app.charging.items.DateRangeFilter.StartedBefore;
import app.addbankaccount.DatePickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a one-argument Kotlin
 * function over DatePickerDialogVm is expected.
 */
public final class CalendarSelectionListener extends Lambda<Unit> implements Function1<DatePickerDialogVm, Unit> {

    /**
     * Set once in the constructor. Every call reads and writes this holder's dates, texts, pickers
     * and edit texts.
     */
    public final TimeframeFilterHolder holder;

    @Override
    public Unit invoke(DatePickerDialogVm selection) {
        // Chooses between clearing an end and setting it, for whichever end the requestCode
        // selects below.
        boolean showAny = false;

        // an all-zero date clears the filter
        if (selection.dayOfMonth == 0 && selection.month == 0 && selection.year == 0) {
            showAny = true;
        }

        // The start and end checks are separate ifs rather than else-if, so a requestCode equal to
        // both fields updates both ends.
        if (selection.requestCode == this.holder.startDelayMillis) {

            if (showAny) {
                // With no start date, the start picker loses both bounds and the end picker loses
                // its minimum, so the end can be any date again.
                this.holder.startDate = null;
                DatePickerFragment pickerStart = this.holder.startTimeFilter;
                if (pickerStart != null) {
                    pickerStart.minDate = null;
                }
                if (pickerStart != null) {
                    pickerStart.maxDate = null;
                }
                DatePickerFragment pickerEnd = this.holder.endTimeFilter;
                if (pickerEnd != null) {
                    pickerEnd.minDate = null;
                }

                // The csh_anytime string resource is shown in place of a formatted date.
                this.holder.startText = this.holder.itemView.getResources().getString(R.string.csh_anytime);
                this.holder.startTimeEditText.setText(this.holder.startText);
                // A null Long in StartedAfter tells subscribers there is no lower bound.
                TimeframeFilterHolder.startedAfterRelay.accept(new StartedAfter((Long) null));
            } else {
                // getInstance starts from the current moment in the default time zone. Every date
                // and time field is overwritten below, so only the zone carries over. Calendar is
                // lenient by default, so a day past the month's end rolls into the next month.
                Calendar cal1 = Calendar.getInstance();

                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is
                // zero-based, so 0 is January. The time of day is set to the start of that day.
                cal1.set(1, selection.year);
                cal1.set(2, selection.month);
                cal1.set(5, selection.dayOfMonth);
                cal1.set(Calendar.HOUR_OF_DAY, 0);
                cal1.set(Calendar.MINUTE, 0);
                cal1.set(Calendar.SECOND, 0);
                cal1.set(Calendar.MILLISECOND, 0);

                TimeframeFilterHolder holder = this.holder;
                holder.startDate = cal1.getTime();
                // The text shown is formatted from the stored date, so the field matches the value
                // published below.
                Date date = holder.startDate;

                holder.startText = holder.formatDate(date);
                holder.startTimeEditText.setText(holder.startText);

                PublishRelay<StartedAfter> startedAfterRelay = TimeframeFilterHolder.startedAfterRelay;
                Date calTime = cal1.getTime();
                // getTime gives milliseconds since the epoch. They are boxed as Long because the
                // filter classes take a nullable Long.
                Long calMilisec = Long.valueOf(calTime.getTime());
                startedAfterRelay.accept(new StartedAfter(calMilisec));
            }
        }

        if (selection.requestCode == this.holder.endDelayMillis) {
            if (showAny) {
                // Mirrors the start case: the end picker loses both bounds and the start picker
                // loses its maximum.
                this.holder.endDate = null;

                DatePickerFragment pickerEnd = this.holder.endTimeFilter;
                if (pickerEnd != null) {
                    pickerEnd.minDate = null;
                }
                if (pickerEnd != null) {
                    pickerEnd.maxDate = null;
                }
                DatePickerFragment pickerStart = this.holder.startTimeFilter;
                if (pickerStart != null) {
                    pickerStart.maxDate = null;
                }

                // The csh_current_time string resource is shown in place of a formatted date.
                this.holder.endText = this.holder.itemView.getResources().getString(R.string.csh_current_time);
                this.holder.endTimeEditText.setText(this.holder.endText);
                // A null Long in StartedBefore tells subscribers there is no upper bound.
                TimeframeFilterHolder.startedBeforeRelay.accept(new StartedBefore((Long) null));
            } else {
                Calendar cal2 = Calendar.getInstance();

                cal2.set(1, selection.year);
                cal2.set(2, selection.month);
                cal2.set(5, selection.dayOfMonth);
                // The end is set to the last millisecond of the day. A start and end on the same
                // day therefore cover 00:00:00.000 through 23:59:59.999, the whole day.
                cal2.set(Calendar.HOUR_OF_DAY, 23);
                cal2.set(Calendar.MINUTE, 59);
                cal2.set(Calendar.SECOND, 59);
                cal2.set(Calendar.MILLISECOND, 999);

                TimeframeFilterHolder holder = this.holder;
                holder.endDate = cal2.getTime();

                Date date = holder.endDate;

                holder.endText = holder.formatDate(date);
                holder.endTimeEditText.setText(holder.endText);

                PublishRelay<StartedBefore> startedBeforeRelay = TimeframeFilterHolder.startedBeforeRelay;
                Date calTime = cal2.getTime();
                Long calMilisec = Long.valueOf(calTime.getTime());
                startedBeforeRelay.accept(new StartedBefore(calMilisec));
            }
        }
        // Returns Unit.INSTANCE because the Kotlin function type requires a Unit result.
        return Unit.INSTANCE;
    }

    public CalendarSelectionListener(TimeframeFilterHolder holder) {
        super(1);
        this.holder = holder;
    }
}
