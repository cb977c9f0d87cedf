/*
 * Drives the cable-lock flow's navigation from lock state changes. Unlocked does nothing. Unknown
 * shows the generic try-again error, whose action finishes the activity. Locking moves from the
 * cable option dialog to the loading dialog, and Locked and Unlocking both move back from the
 * loading dialog to the option dialog. The activity's navController must be set before any
 * Locking, Locked or Unlocking state arrives, or an uninitialized-property exception is thrown.
 */
package app.hc.cable_lock;

import android.os.Bundle;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;

import app.ralraren.RalraRenViewModel;
import app.ext.common.CommonExtensionsKt;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import kotlin.jvm.internal.Intrinsics;

public final class RalraRenStateObserver<T> implements Observer<RalraRenViewModel.LockState> {
    public final RalraRenFlowActivity activity;

    public RalraRenStateObserver(RalraRenFlowActivity ralraRenFlowActivity) {
        this.activity = ralraRenFlowActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(RalraRenViewModel.LockState lockState) {
        RalraRenViewModel.LockState lockState2 = lockState;
        // Unlocked is checked first and returns, so it never navigates or shows a dialog.
        if (Intrinsics.areEqual(lockState2, RalraRenViewModel.LockState.Unlocked.INSTANCE)) {
            return;
        }
        if (Intrinsics.areEqual(lockState2, RalraRenViewModel.LockState.Unknown.INSTANCE)) {
            RalraRenFlowActivity ralraRenFlowActivity = this.activity;
            String string = ralraRenFlowActivity.getString(R.string.general_error_please_try_again);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.general_error_please_try_again)");
            CommonExtensionsKt.showErrorDialog(ralraRenFlowActivity, "", string, new FinishActivityAction(ralraRenFlowActivity));
        } else if (Intrinsics.areEqual(lockState2, RalraRenViewModel.LockState.Locking.INSTANCE)) {
            // The two navigation actions form a pair. Locking opens the loading dialog, and a
            // later Locked or Unlocking uses the reverse action to leave it. Each action id is
            // defined from a specific destination, so the flow is expected to be on that
            // destination when the state arrives.
            NavController navController = this.activity.navController;
            if (navController != null) {
                navController.navigate(R.id.action_chargeCableOptionDialogFragment_to_chargeCableLoadingDialogFragment3, (Bundle) null, (NavOptions) null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        } else if (Intrinsics.areEqual(lockState2, RalraRenViewModel.LockState.Locked.INSTANCE) || Intrinsics.areEqual(lockState2, RalraRenViewModel.LockState.Unlocking.INSTANCE)) {
            NavController navController2 = this.activity.navController;
            if (navController2 != null) {
                navController2.navigate(R.id.action_chargeCableLoadingDialogFragment3_to_chargeCableOptionDialogFragment, (Bundle) null, (NavOptions) null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }
}
