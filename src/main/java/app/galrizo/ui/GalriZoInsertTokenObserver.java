/*
 * Sets the insert-token dialog's input field and primary button from each authentication event.
 * ShowSettings enables both, and ShowLogin keeps the input editable with the button disabled.
 * Dismiss locks the input while the button shows loading, and any other event leaves the views
 * unchanged.
 */
package app.galrizo.ui;

import android.widget.EditText;
import androidx.lifecycle.Observer;

import app.galrizo.viewmodel.ChargePointAuthViewModel.AuthEvent;
import com.brinobex.presentation.hc.activate_cp.GalriZoInsertTokenDialogFragment;
import com.brinobex.ui_components.views.HcPrimaryButtonView;

import x1.m.b.i;

public final class GalriZoInsertTokenObserver<T> implements Observer {
    public final GalriZoInsertTokenDialogFragment fragment;

    public GalriZoInsertTokenObserver(GalriZoInsertTokenDialogFragment galriZoInsertTokenDialogFragment) {
        this.fragment = galriZoInsertTokenDialogFragment;
    }

    @Override
    public void onChanged(Object obj) {
        // The cast throws ClassCastException for any value that is not an AuthEvent.
        AuthEvent authEvent = (AuthEvent) obj;
        if (i.a(authEvent, AuthEvent.ShowSettings.INSTANCE)) {
            // Each view access fetches the binding from the fragment again rather than caching it,
            // so the fragment's current binding is the one changed.
            EditText editText = GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).input;
            i.c(editText, "binding.edtIdentityNumber");
            editText.setEnabled(true);
            GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.EnabledState.INSTANCE);
        } else if (i.a(authEvent, AuthEvent.ShowLogin.INSTANCE)) {
            EditText editText = GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).input;
            i.c(editText, "binding.edtIdentityNumber");
            editText.setEnabled(true);
            GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.DisabledState.INSTANCE);
        } else if (i.a(authEvent, AuthEvent.Dismiss.INSTANCE)) {
            // Dismiss is the only event here that disables the input field.
            EditText editText = GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).input;
            i.c(editText, "binding.edtIdentityNumber");
            editText.setEnabled(false);
            GalriZoInsertTokenDialogFragment.access$getBinding$p(this.fragment).primaryButton.setState(HcPrimaryButtonView.ButtonState.LoadingState.INSTANCE);
        }
    }
}
