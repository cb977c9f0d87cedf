/*
 * Shows the custom start and end date fields only while the custom-period radio button is checked.
 * When that button is selected, both text views are refreshed from the item's stored dates before
 * the layout becomes visible. Any other button hides the layout.
 */
package app.charging.items;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinobex.businessapp.R;

import java.util.Date;

public final class DateRangeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final DateRangeFilterItem.ViewHolder holder;
    public final DateRangeFilterItem item;

    public DateRangeRadioListener(DateRangeFilterItem.ViewHolder viewHolder, DateRangeFilterItem dateRangeFilterItem) {
        holder = viewHolder;
        item = dateRangeFilterItem;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if (checkedId == R.id.radio_btn_custom_period) {
            DateRangeFilterItem.ViewHolder viewHolder = holder;
            TextView textView = viewHolder.binding.txtStartDate;
            viewHolder.setDateText(textView, item.startDate);
            DateRangeFilterItem.ViewHolder viewHolder2 = holder;
            TextView textView2 = viewHolder2.binding.txtEndDate;
            Date date = item.endDate;
            viewHolder2.setDateText(textView2, date);
            View view = holder.binding.layoutCustomPeriod;
            // 0 is View.VISIBLE.
            view.setVisibility(0);

        } else {
            View view2 = holder.binding.layoutCustomPeriod;
            // 8 is View.GONE, so the hidden fields also give up their space.
            view2.setVisibility(8);

        }

    }
}
