/*
 * Shows a date picker dialog and publishes the choice through a static relay shared by every
 * instance. Each result is tagged with the request code given to newInstance. The arguments supply
 * the starting time and request code. onCreateDialog opens on the date last set in this instance
 * if there is one, otherwise on that starting time. Picking a date emits its year, month and day;
 * the neutral clear button emits zeros for all three.
 */
package app.addbankaccount;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import app.charging.items.DatePickerDialogVm;
import x1.m.b.i;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;

public final class DatePickerFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Static, so every instance emits into one stream, and subscribers tell results apart by
     * requestCode.
     */
    public static final PublishRelay<DatePickerDialogVm> relay;
    public static final Observable<DatePickerDialogVm> relayObservable;
    /**
     * Optional bounds; nothing in this class sets them, and while they are null createDialog adds
     * no extra limit.
     */
    public Date maxDate;
    public Date minDate;
    public int requestCode;
    public Date selectedDate;
    /**
     * Starting time in epoch milliseconds from ARG_TIME; it stays 0 when there are no arguments,
     * so the dialog then opens at the epoch.
     */
    public long timeMillis;

    public static final DatePickerFragment newInstance(long timeMillis, int requestCode) {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ARG_TIME", timeMillis);
        bundle.putInt("ARG_REQUEST_CODE", requestCode);
        datePickerFragment.setArguments(bundle);
        return datePickerFragment;
    }

    public final Dialog createDialog(Context context, Date date) {
        final Calendar instance = Calendar.getInstance();
        i.c(instance, "calendar");
        instance.setTime(date);
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, which is the
        // order DatePickerDialog expects.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, this, year, month, day);
        DatePicker datePicker = datePickerDialog.getDatePicker();
        i.c(datePicker, "dialog.datePicker");
        // Today is the default upper bound; a non-null maxDate then replaces it, so a maxDate
        // after today lifts that cap.
        datePicker.setMaxDate(new Date().getTime());
        Date date2 = this.maxDate;
        if (date2 != null) {
            DatePicker datePicker2 = datePickerDialog.getDatePicker();
            i.c(datePicker2, "dialog.datePicker");
            datePicker2.setMaxDate(date2.getTime());
        }
        Date date3 = this.minDate;
        if (date3 != null) {
            DatePicker datePicker3 = datePickerDialog.getDatePicker();
            i.c(datePicker3, "dialog.datePicker");
            datePicker3.setMinDate(date3.getTime());
        }
        // neutral button clears the date by emitting zeros
        datePickerDialog.setButton(-3, context.getResources().getString(R.string.csh_clear_date), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Zero year, month and day, together with this instance's request code, mark a
                // cleared date for subscribers.
                DatePickerFragment.relay.accept(new DatePickerDialogVm(0, 0, 0, DatePickerFragment.this.requestCode));
                datePickerDialog.dismiss();
            }
        });
        return datePickerDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            timeMillis = arguments.getLong("ARG_TIME");
            requestCode = arguments.getInt("ARG_REQUEST_CODE");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context context = getContext();
        i.b(context);
        Date date = this.selectedDate;
        if (date != null) {
            return createDialog(context, date);
        }
        // With no stored selection, the dialog opens on the argument time.
        return createDialog(context, new Date(this.timeMillis));
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Starts from the current moment and replaces only year, month and day, so selectedDate
        // keeps the time of day at which the user picked. Month is zero-based: for example, March
        // arrives as 2.
        Calendar instance = Calendar.getInstance();
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, dayOfMonth);
        i.c(instance, "calendar");
        // Kept so that if onCreateDialog runs again on this instance, the dialog reopens on the
        // picked date.
        this.selectedDate = instance.getTime();
        relay.accept(new DatePickerDialogVm(year, month, dayOfMonth, this.requestCode));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    static {
        PublishRelay<DatePickerDialogVm> create = PublishRelay.create();
        i.c(create, "PublishRelay.create<DatePickerDialogViewModel>()");
        relay = create;
        relayObservable = create;
    }
}
