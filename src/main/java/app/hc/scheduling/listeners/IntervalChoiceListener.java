/*
 * Observer of save results on the setup screen that swaps which of the cancel and delete buttons
 * is visible. Saved shows cancel and hides delete, and SaveFailed does the reverse. Any other
 * result, including null, leaves both buttons as they are.
 */
package app.hc.scheduling.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.flow.CreateEditScheduleViewModel.SaveResult;

import kotlin.jvm.internal.Intrinsics;

public final class IntervalChoiceListener<T> implements Observer {

    public final HcScheduleSetupFragment fragment;

    public IntervalChoiceListener(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        SaveResult it1 = (SaveResult) o;
        SaveResult it = it1;
        // GONE, unlike INVISIBLE, also frees the layout space that the hidden button used.
        if (Intrinsics.areEqual(it, SaveResult.Saved.INSTANCE)) {
            View button = HcScheduleSetupFragment.getBinding(fragment).btnCancel;
            Intrinsics.checkNotNullExpressionValue(button, "binding.btnCancel");
            button.setVisibility(View.VISIBLE);
            View button2 = HcScheduleSetupFragment.getBinding(fragment).btnDelete;
            Intrinsics.checkNotNullExpressionValue(button2, "binding.btnDelete");
            button2.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(it, SaveResult.SaveFailed.INSTANCE)) {
            View button3 = HcScheduleSetupFragment.getBinding(fragment).btnCancel;
            Intrinsics.checkNotNullExpressionValue(button3, "binding.btnCancel");
            button3.setVisibility(View.GONE);
            View button4 = HcScheduleSetupFragment.getBinding(fragment).btnDelete;
            Intrinsics.checkNotNullExpressionValue(button4, "binding.btnDelete");
            button4.setVisibility(View.VISIBLE);
        }
    }
}
