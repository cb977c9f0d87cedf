/*
 * Observer that refreshes the matching day checkbox and then re-evaluates the submit button for
 * each emitted day of week. Null values are ignored.
 */
package app.hc.scheduling.listeners;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleDaysOfWeekFragment;

import app.chargepoint.usecase.DayOfWeek;

public final class DaysOfWeekObserver<T> implements Observer {

    public final HcScheduleDaysOfWeekFragment fragment;

    public DaysOfWeekObserver(HcScheduleDaysOfWeekFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        DayOfWeek it = (DayOfWeek) o;
        if (it != null) {
            // The checkbox is updated first, so the submit button is evaluated against the new
            // selection.
            fragment.updateDayCheckbox(it);
            fragment.updateSubmitButton();
        }
    }
}
