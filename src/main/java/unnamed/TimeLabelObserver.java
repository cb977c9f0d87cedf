/*
 * LiveData observer that shows a minute count as formatted time text on the
 * HcScheduleSetupFragment held as owner. Kind 0 fills the start-time value view and kind 1 the
 * end-time value view, both through formatEndTime. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.ext.common.CommonExtensionsKt;

public final class TimeLabelObserver<T> implements Observer {
    public final int kind;
    public final Object owner;

    public TimeLabelObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        Integer minutes;
        TextView view;
        Context context;
        SpannableString text = null;
        switch (this.kind) {
            case 0:
                // The cast requires the observed LiveData to carry Integer values; any other type
                // throws ClassCastException here.
                minutes = (Integer) value;
                view = HcScheduleSetupFragment.getBinding((HcScheduleSetupFragment) this.owner).txtStartTimeValue;
                context = ((HcScheduleSetupFragment) this.owner).getContext();
                // With no context, as when the fragment is detached, text stays null.
                // TextView.setText(null) then clears the view instead of leaving an old time.
                if (context != null) {
                    text = CommonExtensionsKt.formatEndTime(context, minutes);
                }

                view.setText(text);
                break;
            case 1:
                minutes = (Integer) value;
                view = HcScheduleSetupFragment.getBinding((HcScheduleSetupFragment) this.owner).txtEndTimeValue;
                context = ((HcScheduleSetupFragment) this.owner).getContext();
                if (context != null) {
                    text = CommonExtensionsKt.formatEndTime(context, minutes);
                }

                view.setText(text);
                break;
            default:
                throw null;
        }

    }
}
