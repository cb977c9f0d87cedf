package app.hc.scheduling.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.functions.Function1;

/** Listener to listen for the time set from the time picker dialog. */
public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    /**
     * Receives the picked time as seconds since midnight.
     */
    public final Function1 callback;

    public TimeSetListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onTimeSet(TimePicker tp, int hour, int min) {
        // For example, 7:30 becomes 7 * 3600 + 30 * 60 = 27000.
        callback.invoke(hour * 3600 + min * 60);
    }
}
