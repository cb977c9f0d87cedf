/*
 * Observer for the schedule setup screen's save result. Each value makes the binding's tertiary
 * button visible for SaveFailed and gone for any other value.
 */
package app.hc.scheduling.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;

import app.flow.CreateEditScheduleViewModel.SaveResult;

/**
 * Shows the delete button only for a schedule being edited: the screen primes the save result to
 * SaveFailed when it edits an existing schedule and to Saved when it adds a new one.
 */
public final class ScheduleSetupButtonVisibilityObserver<T> implements Observer {
    public final HcScheduleSetupFragment fragment;

    public ScheduleSetupButtonVisibilityObserver(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not a SaveResult throws ClassCastException; a null passes the cast and
        // hides the button.
        SaveResult result = (SaveResult) o;
        View deleteButton = HcScheduleSetupFragment.Companion.getBinding(this.fragment).tertiaryButton;
        deleteButton.setVisibility(result instanceof SaveResult.SaveFailed ? View.VISIBLE : View.GONE);
    }
}
