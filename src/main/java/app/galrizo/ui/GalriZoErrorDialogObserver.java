/*
 * Shows an alert with the activation-code error message and an OK button each time the observed
 * flag is true, and does nothing for false. The OK button dismisses the alert through the shared
 * DismissDialogClickListener.
 */
package app.galrizo.ui;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.activate_cp.GalriZoInsertTokenDialogFragment;

import java.util.Objects;

import x1.m.b.i;

public final class GalriZoErrorDialogObserver<T> implements Observer {
    public final GalriZoInsertTokenDialogFragment fragment;

    public GalriZoErrorDialogObserver(GalriZoInsertTokenDialogFragment galriZoInsertTokenDialogFragment) {
        this.fragment = galriZoInsertTokenDialogFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean show = (Boolean) obj;
        i.c(show, "it");
        if (!show.booleanValue()) {
            return;
        }
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // getContext returns null when the fragment is not attached to a host. Every true value
        // builds and shows a new dialog, so two true values in a row give two dialogs.
        Context context = fragment.getContext();
        i.b(context);
        new AlertDialog.Builder(context).setMessage(R.string.hc_activation_code_error_message).setPositiveButton(R.string.ok, DismissDialogClickListener.INSTANCE).show();
    }
}
