/*
 * Each click publishes the owner's weekly schedule on the edit relay reached through
 * WeeklyScheduleItem.ViewHolder.Companion; the clicked view is ignored.
 */
package app.charging.items;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final WeeklyScheduleItem owner;
    
    public ClickListener(final WeeklyScheduleItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        WeeklyScheduleItem.ViewHolder.Companion.getEditRelay().accept(this.owner.getWeeklySchedule());
    }
}
