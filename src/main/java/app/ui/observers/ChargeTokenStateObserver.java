/*
 * Reacts to update-state changes during onboarding by showing a version-update dialog when the
 * state is Show. Any other state returns before a dialog is built. The dialog always has a
 * download button, and it also has a skip button unless the update is forced. A DialogShowListener
 * bound to the activity is attached before the dialog appears.
 */
package app.ui.observers;

import android.app.Dialog;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.OnBoardingChargeTokenActivity;

import app.charging.events.UpdateState;
import app.error2.DialogShowListener;
import x1.m.b.i;

public final class ChargeTokenStateObserver<T> implements Observer<T> {
    public final OnBoardingChargeTokenActivity activity;

    public ChargeTokenStateObserver(OnBoardingChargeTokenActivity onBoardingChargeTokenActivity) {
        this.activity = onBoardingChargeTokenActivity;
    }

    @Override
    public void onChanged(Object o) {
        UpdateState state = (UpdateState) o;
        OnBoardingChargeTokenActivity onBoardingChargeTokenActivity = this.activity;
        i.c(state, "state");
        if (!(state instanceof UpdateState.Show)) {
            i.a(state, UpdateState.NoUpdate.INSTANCE);
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(onBoardingChargeTokenActivity).setTitle(R.string.fau_version_update_title).setMessage(R.string.fau_version_update_message);
        // Back presses and taps outside the dialog cannot close it, so the user has to press one
        // of its buttons.
        builder.setCancelable(false);
        // A forced update offers no way to skip
        if (((UpdateState.Show) state).getWithForceUpdate()) {
            builder.setPositiveButton(R.string.fau_version_update_download, null);
        } else {
            builder.setPositiveButton(R.string.fau_version_update_download, null);
            builder.setNegativeButton(R.string.fau_version_update_skip, null);
        }
        Dialog create = builder.create();
        i.c(create, "builder.create()");
        // The listener is set before show() so that it is already in place when the dialog first
        // appears.
        create.setOnShowListener(new DialogShowListener(onBoardingChargeTokenActivity));
        create.show();
    }
}
