/*
 * Opens one of the two date pickers of a timeframe filter held in owner, first limiting its range
 * by the other chosen date. Before the start picker is shown, the chosen end date becomes its
 * maximum. Before the end picker is shown, the chosen start date becomes its minimum. Both pickers
 * are shown on the holder's fragment manager under the same tag.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.jakewharton.rxrelay2.PublishRelay;

import app.addbankaccount.DatePickerFragment;
import app.ui.holders.TimeframeFilterHolder;
import app.charging.items.DatePickerDialogVm;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the start (kind 1) or end (kind 0) date picker, bounded by the other selected date.
 */
public final class DatePickerHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Only 0 (end picker) and 1 (start picker) are handled; any other value throws a
     * NullPointerException.
     */
    public final int kind;
    public final Object owner;

    @Override
    public final Unit invoke(Object o) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            TimeframeFilterHolder holder = (TimeframeFilterHolder) owner;
            Date endDate = holder.endDate;
            // With no end date chosen yet, the start picker keeps whatever maximum it already had.
            if (endDate != null) {
                DatePickerFragment startTimeFilter = holder.startTimeFilter;
                if (startTimeFilter != null) {
                    Intrinsics.checkParameterIsNotNull(endDate, "date");
                    startTimeFilter.maxDate = endDate;
                }
            }
            DialogFragment startTimeFilter = holder.startTimeFilter;
            if (startTimeFilter != null) {
                FragmentManager fragmentManager = holder.fragmentManager;
                PublishRelay<DatePickerDialogVm> relay = DatePickerFragment.relay;
                startTimeFilter.show(fragmentManager, "TAG");
            }
            return Unit.INSTANCE;
        }
        TimeframeFilterHolder holder = (TimeframeFilterHolder) owner;
        Date startDate = holder.startDate;
        // With no start date chosen, the end picker keeps its previous minimum; if the end picker
        // itself is null, nothing is shown.
        if (startDate != null) {
            DatePickerFragment endTimeFilter = holder.endTimeFilter;
            if (endTimeFilter != null) {
                Intrinsics.checkParameterIsNotNull(startDate, "date");
                endTimeFilter.minDate = startDate;
            }
        }
        DialogFragment endTimeFilter = holder.endTimeFilter;
        if (endTimeFilter != null) {
            FragmentManager fragmentManager = holder.fragmentManager;
            PublishRelay<DatePickerDialogVm> relay = DatePickerFragment.relay;
            endTimeFilter.show(fragmentManager, "TAG");
        }
        return Unit.INSTANCE;
    }

    public DatePickerHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }
}
