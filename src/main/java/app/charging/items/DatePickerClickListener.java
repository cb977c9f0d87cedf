/*
 * Opens a date picker for the start of a custom range when the start-date field is tapped. The
 * dialog opens on the item's current start date. When the user picks a day, the holder writes it
 * into the start text view and passes the new Date to StartDateCallback. The callback stores the
 * date on the item and emits a custom period from it to the item's current end date.
 */
package app.charging.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import app.ui.sessionhistory.SessionFilter;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DatePickerClickListener implements View.OnClickListener {
    public final DateRangeFilterItem.ViewHolder holder;
    public final Context context;
    public final DateRangeFilterItem item;

    public DatePickerClickListener(DateRangeFilterItem.ViewHolder viewHolder, Context context,
            DateRangeFilterItem dateRangeFilterItem) {
        holder = viewHolder;
        this.context = context;
        item = dateRangeFilterItem;
    }

    @Override
    public final void onClick(View view) {
        DateRangeFilterItem.ViewHolder viewHolder = holder;
        Context context = this.context;
        // showDatePicker itself limits the choice to the range from two months ago up to now.
        DateRangeFilterItem.ViewHolder.showDatePicker(viewHolder, context, item.startDate, new DatePickerDialog.OnDateSetListener() {
            @Override
            public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                DateRangeFilterItem.ViewHolder viewHolder = holder;
                TextView textView = viewHolder.binding.txtStartDate;
                StartDateCallback startDateCallback = new StartDateCallback();
                viewHolder.setDateAndNotify(textView, item.startDate, year, month, dayOfMonth, startDateCallback);

            }


            // Runs after the text view is set, so the view and the item end up with the same date.
            final class StartDateCallback extends Lambda<Unit> implements Function1<Date, Unit> {
                @Override
                public Unit invoke(Date date) {
                    item.startDate = date;
                    // A CustomPeriod is emitted even when only the start changed, so subscribers
                    // always get both bounds together.
                    item.dateRangeRelay.accept(new SessionFilter.FilterOption.CustomPeriod(date, item.endDate));
                    return Unit.INSTANCE;
                }

                StartDateCallback() {
                    super(1);
                }
            }
        });

    }
}
