/*
 * Observer that renders the selected days list as text in the setup screen's days value field. It
 * formats the list through a shared extension that uses the fragment's context.
 */
package app.hc.scheduling.listeners;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.ext.common.CommonExtensionsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DaysOfWeekTextObserver<T> implements Observer {

    public final HcScheduleSetupFragment fragment;

    public DaysOfWeekTextObserver(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        // The binding is read through the fragment's static accessor on every update, so it must
        // exist whenever an update arrives.
        TextView textView = HcScheduleSetupFragment.getBinding(fragment).txtDaysValue;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.txtDaysValue");
        Context context = fragment.getContext();
        // A detached fragment has no context, and the update throws here.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        // A null list throws here instead of being formatted as an empty selection.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        textView.setText(CommonExtensionsKt.formatDaysOfWeek(context, it));
    }
}
