/*
 * Observer that ties the save button to form validation. Invalid puts the button into the disabled
 * state, Valid calls resetAfterDelay on it, and any other value leaves the button unchanged.
 */
package app.hc.scheduling.listeners;

import androidx.lifecycle.Observer;

import com.brinobex.presentation.hc.scheduling.HcScheduleSetupFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import app.flow.CreateEditScheduleViewModel.Validation;

import kotlin.jvm.internal.Intrinsics;

/** Class which listens for changes in validation so it can perform the correct action if state changes. */
public final class ScheduleSetupButtonStateObserver<T> implements Observer {

    /**
     * The binding is read from this fragment on every update.
     */
    public final HcScheduleSetupFragment fragment;

    public ScheduleSetupButtonStateObserver(HcScheduleSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Validation it1 = (Validation) o;
        Validation it = it1;
        if (Intrinsics.areEqual(it, Validation.Invalid.INSTANCE)) {
            // Invalid changes the button state at once, while Valid hands the change to the
            // button's delayed reset.
            HcScheduleSetupFragment.getBinding(fragment).btnSave.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
        } else {
            if (Intrinsics.areEqual(it, Validation.Valid.INSTANCE)) {
                HcScheduleSetupFragment.getBinding(fragment).btnSave.resetAfterDelay();
            }
        }
    }
}
