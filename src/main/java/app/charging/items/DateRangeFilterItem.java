/*
 * Models a collapsible filter row for choosing a session date range: one of five preset options or
 * a custom start and end date. The item keeps the selected radio id and the custom dates, and
 * selectDateRange pushes each selection to dateRangeRelay. The holder binds the item and one
 * option value per radio button into the layout. It shows or hides the custom-date fields as the
 * radio group changes, hooks up the collapse arrow, and opens date pickers from the start and end
 * fields. Picked dates go back into the item and out on the relay as a CustomPeriod.
 */
package app.charging.items;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ext.common.CommonExtensionsKt;
import app.ui.binding.DateRangeFilterBinding;
import app.ui.sections.ItemViewHolder;
import app.ui.sections.ItemViewHolderFactory;
import app.ui.sections.RecyclerItem;
import app.ui.sessionhistory.SessionFilter;

import com.jakewharton.rxrelay2.PublishRelay;
import com.brinobex.businessapp.R;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.joda.time.format.DateTimeFormat;

public final class DateRangeFilterItem extends BaseObservable implements RecyclerItem {
    /**
     * Starts on the all-sessions button; selectDateRange rewrites it.
     */
    public int selectedRadioId = R.id.radio_btn_all;

    /**
     * Used in the constructor to derive the default dates, and left two months back afterwards.
     */
    public final Calendar calendar = Calendar.getInstance();

    /**
     * Runs before the constructor body, so the end defaults to the moment of creation.
     */
    public Date endDate = calendar.getTime();

    public Date startDate;

    public final PublishRelay<SessionFilter.FilterOption> dateRangeRelay;

    public final Observable<SessionFilter.FilterOption> dateRangeChanges;

    public DateRangeFilterItem() {
        startDate = calendar.getTime();
        PublishRelay<SessionFilter.FilterOption> create = PublishRelay.create();
        dateRangeRelay = create;
        dateRangeChanges = dateRangeRelay;
        // the custom period starts two months back by default
        calendar.add(Calendar.MONTH, -2);
        // Example: an item created on 15 May gets startDate 15 March at the same time of day. One
        // created on 30 April gets the last day of February, because Calendar.add clamps the day
        // to the month's length.
        Date time = calendar.getTime();
        startDate = time;
    }

    /**
     * Maps a filter option to its radio button, records the selection and re-emits the option. For
     * a custom period only non-null dates replace the stored ones, so CustomPeriod(null, null)
     * keeps the current range. Any other option type throws NoWhenBranchMatchedException.
     */
    public final void selectDateRange(SessionFilter.FilterOption filterOption) {
        int radio;
        if (Objects.equals(filterOption, SessionFilter.FilterOption.AllSessions.INSTANCE)) {
            radio = R.id.radio_btn_all;
        } else if (Objects.equals(filterOption, SessionFilter.FilterOption.PreviousMonth.INSTANCE)) {
            radio = R.id.radio_btn_last_month;
        } else if (Objects.equals(filterOption, SessionFilter.FilterOption.ThisMonth.INSTANCE)) {
            radio = R.id.radio_btn_this_month;
        } else if (Objects.equals(filterOption, SessionFilter.FilterOption.ThisWeek.INSTANCE)) {
            radio = R.id.radio_btn_this_week;
        } else if (Objects.equals(filterOption, SessionFilter.FilterOption.Today.INSTANCE)) {
            radio = R.id.radio_btn_today;
        } else {
            if (!(filterOption instanceof SessionFilter.FilterOption.CustomPeriod)) {
                throw new NoWhenBranchMatchedException();
            }
            SessionFilter.FilterOption.CustomPeriod customPeriod = (SessionFilter.FilterOption.CustomPeriod) filterOption;
            Date date = customPeriod.startDate;
            if (date != null) {
                startDate = date;
            }
            Date date2 = customPeriod.endDate;
            if (date2 != null) {
                endDate = date2;
            }
            radio = R.id.radio_btn_custom_period;
        }

        selectedRadioId = radio;
        // tell data binding that the selected radio button changed
        notifyPropertyChanged(45);
        // The option goes out exactly as given and is not rebuilt from the stored dates, so a
        // custom period with null dates is emitted with nulls.
        dateRangeRelay.accept(filterOption);
    }

    public static final class ViewHolder extends ItemViewHolder {
        public final DateRangeFilterBinding binding;

        /**
         * Uses the platform's best locale pattern for the day-month-year skeleton and prints it
         * with Joda-Time, so the field order follows the user's locale.
         */
        public final void setDateText(TextView textView, Date date) {
            // fallback pattern provider; not consulted here
            DateFormatFallback fallback = DateFormatFallback.INSTANCE;
            String pattern = "dd-MM-yyyy";
            Locale locale = Locale.getDefault();
            String bestDateTimePattern = DateFormat.getBestDateTimePattern(locale, pattern);
            textView.setText(DateTimeFormat.forPattern(bestDateTimePattern).print(date.getTime()));
        }

        /**
         * Builds a Date from the picker's year, zero-based month and day, keeping the current time
         * of day. It shows the date in textView, then hands it to onDateSet.
         */
        public final void setDateAndNotify(TextView textView, Date date, int year, int month, int dayOfMonth,
                Function1<? super Date, Unit> onDateSet) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            Date time = calendar.getTime();
            setDateText(textView, time);
            // A second getTime returns a separate Date of the same value for the callback.
            Date time2 = calendar.getTime();
            onDateSet.invoke(time2);
        }

        /**
         * Opens a picker preset to date. getMonth is already zero-based, as the dialog expects.
         * The allowed range runs from two months before now up to now, taken from a fresh calendar
         * each time rather than from the item's dates.
         */
        public static final void showDatePicker(ViewHolder holder, Context context, Date date,
                DatePickerDialog.OnDateSetListener listener) {
            // Date.getYear() counts from 1900
            DatePickerDialog picker = new DatePickerDialog(context, listener, date.getYear() + 1900, date.getMonth(),
                    date.getDate());

            Calendar calendar = Calendar.getInstance();
            DatePicker datePicker = picker.getDatePicker();
            Date time = calendar.getTime();
            datePicker.setMaxDate(time.getTime());

            // This moves the same calendar back to make the lower bound, so the upper bound has to
            // be read before this step.
            calendar.add(Calendar.MONTH, -2);

            DatePicker datePicker2 = picker.getDatePicker();
            Date time2 = calendar.getTime();
            datePicker2.setMinDate(time2.getTime());
            picker.show();
        }

        public ViewHolder(View androidView) {
            super(androidView);
            ViewDataBinding dataBinding = DataBindingUtil.bind(androidView);
            Objects.requireNonNull(dataBinding);
            binding = (DateRangeFilterBinding) dataBinding;
        }

        @Override
        public void bind(RecyclerItem recyclerItem) {
            DateRangeFilterItem dateRangeFilterItem = (DateRangeFilterItem) recyclerItem;
            Context context = binding.getRoot().getContext();
            binding.setModel(dateRangeFilterItem);
            // One option value is bound per radio button. If the custom choice below is passed to
            // selectDateRange, its null dates leave the stored range unchanged.
            binding.setChoiceA(SessionFilter.FilterOption.AllSessions.INSTANCE);
            // mask 3: both dates take their default values
            binding.setChoiceB(new SessionFilter.FilterOption.CustomPeriod(null, null, 3));
            binding.setChoiceC(SessionFilter.FilterOption.PreviousMonth.INSTANCE);
            binding.setChoiceF(SessionFilter.FilterOption.ThisMonth.INSTANCE);
            binding.setChoiceE(SessionFilter.FilterOption.ThisWeek.INSTANCE);
            binding.setChoiceD(SessionFilter.FilterOption.Today.INSTANCE);
            // This listener only shows or hides the custom-date fields and does not call
            // selectDateRange.
            binding.optionGroup.setOnCheckedChangeListener(new DateRangeRadioListener(this, dateRangeFilterItem));
            FrameLayout frameLayout = binding.collapseDateRange;
            LinearLayout linearLayout = binding.dateRangeOptions;
            CommonExtensionsKt.setUpCollapseAnimation(frameLayout, linearLayout, new CollapseArrowCallback(this));
            // New listeners on each bind capture the context and the item currently bound.
            binding.txtStartDate.setOnClickListener(new DatePickerClickListener(this, context, dateRangeFilterItem));
            binding.txtEndDate.setOnClickListener(new DatePickerClickListener2(this, context, dateRangeFilterItem));
        }
    }

    public static final class Factory implements ItemViewHolderFactory<DateRangeFilterItem> {
        @Override
        public ItemViewHolder<DateRangeFilterItem> createViewHolder(View androidView) {
            return new ViewHolder(androidView);
        }
    }

    @Override
    public int getViewType() {
        return R.layout.item_hc_session_history_filter_date_range;
    }

    @Override
    public boolean isDraggable() {
        return true;
    }

    @Override
    public int getTopMargin() {
        return R.dimen.padding_16;
    }

    @Override
    public int getBottomMargin() {
        return R.dimen.do_not_override;
    }
}
