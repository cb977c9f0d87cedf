/*
 * A row holder for a time-frame filter card that has a start date field and an end date field.
 * Each bind republishes the item's bounds on the static startedAfterRelay and startedBeforeRelay,
 * sends taps on each field to a DatePickerHandler, rebuilds the field texts and the
 * DatePickerFragment instances from the item, and listens to DatePickerFragment.relayObservable
 * through CalendarSelectionListener. The dates, texts and pickers are mutable holder state that
 * every bind rewrites.
 */
package app.ui.holders;

import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;

import app.addbankaccount.DatePickerFragment;
import app.business.items.TimeFrameCardItem;
import app.charging.items.DatePickerDialogVm;
import app.charging.items.DateRangeFilter.Present;
import app.charging.items.DateRangeFilter.StartedAfter;
import app.charging.items.DateRangeFilter.StartedBefore;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.recycler.HolderInflater;

import io.reactivex.Observable;

import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import unnamed.DatePickerHandler;

public final class TimeframeFilterHolder extends DisposingItemHolder<TimeFrameCardItem> {
    public final EditText startTimeEditText;
    public final EditText endTimeEditText;
    /**
     * The values are fixed at 1000 for the start picker and 2000 for the end picker, and each is
     * passed as the second argument to newInstance.
     */
    public final int startDelayMillis;
    public final int endDelayMillis;
    /**
     * These are set only when the item carries that bound; if the new item's bound is null, the
     * value from an earlier bind is kept.
     */
    public Date startDate;
    public Date endDate;
    public DatePickerFragment startTimeFilter;
    public DatePickerFragment endTimeFilter;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public String startText;
    public String endText;
    public String datePattern;

    public static final PublishRelay<StartedAfter> startedAfterRelay;
    public static final Observable<StartedAfter> startedAfterEvents;

    public static final PublishRelay<StartedBefore> startedBeforeRelay;
    public static final Observable<StartedBefore> startedBeforeEvents;

    public TimeframeFilterHolder(HolderInflater inflater, androidx.fragment.app.FragmentManager fragmentManager) {
        super(inflater, R.layout.item_session_history_filters_timeframe_card);
        this.fragmentManager = fragmentManager;
        startTimeEditText = (EditText) itemView.findViewById(R.id.start_time_edittext);
        endTimeEditText = (EditText) itemView.findViewById(R.id.end_time_edittext);

        // This skeleton goes to getBestDateTimePattern, which reorders day, month and year for the
        // default locale, for example to MM/dd/yyyy in a US locale.
        datePattern = "dd/MM/yyyy";
        startDelayMillis = 1000;
        endDelayMillis = 2000;
    }

    @Override
    public void onBind(io.reactivex.disposables.CompositeDisposable bVar, TimeFrameCardItem item) {
        super.onBind(bVar, item);
        // The bounds are pushed again on every bind, including after recycling, so subscribers
        // receive repeated values.
        startedAfterRelay.accept(new StartedAfter(item.timeFrameItem.startedAfter));
        startedBeforeRelay.accept(new StartedBefore(item.timeFrameItem.startedBefore));

        final Observable<Object> clicks = com.jakewharton.rxbinding2.view.RxView.clicks(startTimeEditText);
        // The handlers get 1 for the start field and 0 for the end field, and that number is the
        // only argument that tells them apart.
        v1.c.l0.a.b(v1.c.n0.a.e(clicks, new DatePickerHandler(1, this), null, null, 6), bVar);

        final Observable<Object> clicksbefore = com.jakewharton.rxbinding2.view.RxView.clicks(endTimeEditText);
        v1.c.l0.a.b(v1.c.n0.a.e(clicksbefore, new DatePickerHandler(0, this), null, null, 6), bVar);

        // These calls replace startTimeFilter and endTimeFilter, so after a bind the fields hold
        // pickers seeded with this item's dates.
        bindStartDate(this, item.timeFrameItem);
        bindEndDate(this, item.timeFrameItem);
        v1.c.l0.a.b(v1.c.n0.a.e(DatePickerFragment.relayObservable, new CalendarSelectionListener(this), null, null, 6), bVar);
    }

    public final String formatDate(Date date) {
        DateTime dateTime = new DateTime(date.getTime());
        String formatterPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), datePattern);
        String dateString = DateTimeFormat.forPattern(formatterPattern).print(dateTime);
        return dateString;
    }

    private static void bindStartDate(TimeframeFilterHolder timeframeFilterHolder, final Present present) {
        // The date starts as the current time, so with no stored bound the picker opens on now and
        // the field shows the csh_anytime text.
        final Date date = new Date();

        View view = timeframeFilterHolder.itemView;
        timeframeFilterHolder.startText = view.getResources().getString(R.string.csh_anytime);
        Number number = present.startedAfter;
        // Only a null value keeps the defaults. A startedAfter of 0 counts as a bound and yields
        // the epoch date, formatted by formatDate.
        if (number != null) {
            long longValue = number.longValue();
            date.setTime(longValue);

            timeframeFilterHolder.startDate = date;
            timeframeFilterHolder.startText = timeframeFilterHolder.formatDate(date);
        }

        PublishRelay<DatePickerDialogVm> relay = DatePickerFragment.relay;
        timeframeFilterHolder.startTimeFilter = DatePickerFragment.newInstance(date.getTime(), timeframeFilterHolder.startDelayMillis);
        timeframeFilterHolder.startTimeEditText.setText(timeframeFilterHolder.startText);
    }

    private static void bindEndDate(TimeframeFilterHolder timeframeFilterHolder, final Present present) {
        // This follows the same steps as bindStartDate, except that a null startedBefore shows the
        // csh_current_time text.
        final Date date = new Date();

        View view = timeframeFilterHolder.itemView;
        timeframeFilterHolder.endText = view.getResources().getString(R.string.csh_current_time);
        Number number = present.startedBefore;
        if (number != null) {
            long longValue = number.longValue();
            date.setTime(longValue);

            timeframeFilterHolder.endDate = date;
            timeframeFilterHolder.endText = timeframeFilterHolder.formatDate(date);
        }

        timeframeFilterHolder.endTimeFilter = DatePickerFragment.newInstance(date.getTime(), timeframeFilterHolder.endDelayMillis);
        timeframeFilterHolder.endTimeEditText.setText(timeframeFilterHolder.endText);
    }

    static {
        PublishRelay<StartedAfter> afterRelay = PublishRelay.create();
        startedAfterRelay = afterRelay;
        startedAfterEvents = startedAfterRelay;

        PublishRelay<StartedBefore> beforeRelay = PublishRelay.create();
        startedBeforeRelay = beforeRelay;
        startedBeforeEvents = startedBeforeRelay;
    }
}
