/*
 * Shows an update dialog when the update state is Show; any other state shows nothing.
 */
package app.ui.observers;

import android.app.Dialog;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.mobile.activity.AddAccountActivity;

import app.error2.DialogShowListener;
import app.charging.events.UpdateState;

public final class AddAccountStateObserver<T> implements Observer<T> {
    public final AddAccountActivity activity;

    @Override
    public void onChanged(Object o) {
        UpdateState state = (UpdateState) o;
        AddAccountActivity activity = this.activity;
        x1.m.b.i.c(state, "state");
        if (state instanceof UpdateState.Show) {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity).setTitle(R.string.fau_version_update_title)
                    .setMessage(R.string.fau_version_update_message);
            // The dialog is not cancelable, so back or an outside tap does not close it.
            builder.setCancelable(false);
            // A forced update offers only the download button; otherwise a skip button is added as
            // well. Both buttons get null listeners here.
            if (((UpdateState.Show) state).getWithForceUpdate()) {
                builder.setPositiveButton(R.string.fau_version_update_download, null);
            } else {
                builder.setPositiveButton(R.string.fau_version_update_download, null);
                builder.setNegativeButton(R.string.fau_version_update_skip, null);
            }

            Dialog dialog = builder.create();
            x1.m.b.i.c(dialog, "builder.create()");
            // The listener is attached before show so that it runs when the dialog appears.
            dialog.setOnShowListener(new DialogShowListener(activity));
            dialog.show();
        } else {
            x1.m.b.i.a(state, UpdateState.NoUpdate.INSTANCE);
        }

    }

    public AddAccountStateObserver(AddAccountActivity activity) {
        this.activity = activity;
    }
}
