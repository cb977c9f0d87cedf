/*
 * Turns each authentication state into the activity's next move. Authenticated sets result code -1
 * (RESULT_OK) and finishes. Failed and Cancelled navigate from the insert-token dialog to two
 * different screens, and Authenticating does nothing. A state of any other kind throws
 * NoWhenBranchMatchedException.
 */
package app.galrizo.ui;

import androidx.lifecycle.Observer;
import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.activate_cp.ActivateChargePointFlowActivity;

import app.galrizo.viewmodel.ChargePointAuthViewModel.AuthState;

import androidx.navigation.NavController;

import x1.m.b.i;

public final class GalriZoFlowObserver<T> implements Observer {
    public final ActivateChargePointFlowActivity activity;

    public GalriZoFlowObserver(ActivateChargePointFlowActivity activateChargePointFlowActivity) {
        this.activity = activateChargePointFlowActivity;
    }

    @Override
    public void onChanged(Object obj) {
        AuthState authState = (AuthState) obj;
        if (!i.a(authState, AuthState.Authenticating.INSTANCE)) {
            if (i.a(authState, AuthState.Authenticated.INSTANCE)) {
                this.activity.setResult(-1);
                this.activity.finish();
            } else if (i.a(authState, AuthState.Failed.INSTANCE)) {
                // The controller is read from the activity's field when the state arrives, so a
                // state delivered before the activity sets navController cannot navigate.
                NavController navController = this.activity.navController;
                if (navController == null) {
                    // reports the uninitialized property and throws
                    i.g("navController");
                    throw null;
                }
                navController.navigate(R.id.action_galriZoInsertTokenDialogFragment_to_couldNotFindMyIdDialogFragment, null, null);
            } else if (!(authState instanceof AuthState.Cancelled)) {
                throw new kotlin.NoWhenBranchMatchedException();
            } else {
                NavController navController = this.activity.navController;
                if (navController == null) {
                    // reports the uninitialized property and throws
                    i.g("navController");
                    throw null;
                }
                navController.navigate(R.id.action_galriZoInsertTokenDialogFragment_to_galriZoSuccessDialogFragment, null, null);
            }
        }
    }
}
