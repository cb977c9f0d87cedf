/*
 * Writes each schedule store result into the status text of the HCBleDevFragment binding, as
 * "setSchedule " followed by the result's string form.
 */
package app.hc.main;

import android.widget.TextView;

import com.brinobex.presentation.hc.main.HCBleDevFragment;

import app.chargepoint.usecase.Storer;
import app.ui.binding.ButtonGroupBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ScheduleSetObserver extends Lambda<Unit> implements Function1<Storer.StoreResult, Unit> {
    public final HCBleDevFragment fragment;

    public ScheduleSetObserver(HCBleDevFragment hCBleDevFragment) {
        super(1);
        this.fragment = hCBleDevFragment;
    }

    @Override
    public Unit invoke(Storer.StoreResult value) {
        Storer.StoreResult setScheduleState = (Storer.StoreResult) value;
        ButtonGroupBinding binding = this.fragment.binding;
        // Needs the fragment's binding field to be set, which ties this to the period when the
        // binding exists. With a null binding the code ends in throw null, which raises a
        // NullPointerException.
        if (binding != null) {
            TextView textView = binding.statusText;
            i.c(textView, "binding.textView1");
            textView.setText("setSchedule " + setScheduleState);
            return Unit.INSTANCE;
        }
        i.g("binding");
        throw null;
    }
}
