/*
 * On every check change of a compound button, whichever button it is and whatever its new state,
 * publishes the owner's current weekly schedule on the schedule relay reached through
 * WeeklyScheduleItem.ViewHolder.Companion.
 */
package app.charging.items;

import android.widget.CompoundButton;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public final WeeklyScheduleItem owner;
    
    public CheckChangeListener(final WeeklyScheduleItem owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        WeeklyScheduleItem.ViewHolder.Companion.getScheduleRelay().accept(this.owner.getWeeklySchedule());
    }
}
