/*
 * Handles a tap on the end-date field of a date-range filter row. It opens the date picker preset
 * to the item's current end date. When a date is chosen, the holder's setDateAndNotify updates the
 * end-date text and calls back. The callback stores the new end date on the item and publishes a
 * custom period running from the item's start date to that end date.
 */
package app.charging.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Date;

import app.ui.sessionhistory.SessionFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DatePickerClickListener2 implements View.OnClickListener {
    public final DateRangeFilterItem.ViewHolder handler;
    public final Context context;
    public final DateRangeFilterItem item;

    @Override
    public final void onClick(View view) {
        x1.m.b.i.c(context, "context");
        Date endDate = item.endDate;
        x1.m.b.i.c(endDate, "item.endDate");
        DateRangeFilterItem.ViewHolder.showDatePicker(handler, context, endDate, new DatePickerDialog.OnDateSetListener() {
            @Override // android.app.DatePickerDialog.OnDateSetListener
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                TextView endDateView = handler.binding.txtEndDate;
                x1.m.b.i.c(endDateView, "binding.txtEndDate");
                // The end date is read again here instead of reusing the value from the click, so
                // a change made while the dialog was open is the one passed on.
                Date currentEndDate = item.endDate;
                x1.m.b.i.c(currentEndDate, "item.endDate");
                handler.setDateAndNotify(endDateView, currentEndDate, year, month, dayOfMonth,
                        new Function1<Date, Unit>() {
                            @Override // kotlin.jvm.functions.Function1
                            public Unit invoke(Date date) {
                                x1.m.b.i.d(date, "it");
                                item.endDate = date;
                                // startDate is read when the callback runs, so the published
                                // period pairs the new end date with whatever start date the item
                                // holds at that moment.
                                item.dateRangeRelay.accept(new SessionFilter.FilterOption.CustomPeriod(item.startDate, date));
                                return Unit.INSTANCE;
                            }
                        });
            }
        });
    }

    public DatePickerClickListener2(DateRangeFilterItem.ViewHolder viewHolder, Context context, DateRangeFilterItem dateRangeFilterItem) {
        this.handler = viewHolder;
        this.context = context;
        this.item = dateRangeFilterItem;
    }
}
