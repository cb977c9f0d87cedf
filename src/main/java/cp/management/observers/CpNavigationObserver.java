/*
 * Turns AccessState values into screen changes from the charge point management fragment.
 * ReadyState opens RalraRenFlowActivity, LoadingState opens HcResetChargerFlowActivity, and
 * ErrorState shows the firmware update dialog; any other state does nothing. Each branch first
 * checks that getActivity is non-null and silently skips the action when the fragment has no host
 * activity.
 */
package cp.management.observers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Observer;

import app.chargepoint.access.ChargePointAccessViewModel.AccessState;
import app.ext.common.CommonExtensionsKt;
import com.brinobex.presentation.hc.cp_management.HcChargePointManagementFragment;
import com.brinobex.presentation.hc.cp_management.cable_lock.RalraRenFlowActivity;
import com.brinobex.presentation.hc.cp_management.reset_charger.HcResetChargerFlowActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CpNavigationObserver<T> implements Observer {
    public final HcChargePointManagementFragment fragment;

    public CpNavigationObserver(HcChargePointManagementFragment hcChargePointManagementFragment) {
        this.fragment = hcChargePointManagementFragment;
    }

    @Override
    public final void onChanged(Object value) {
        AccessState accessState = (AccessState) value;
        if (Intrinsics.areEqual(accessState, AccessState.ReadyState.INSTANCE)) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                HcChargePointManagementFragment hcChargePointManagementFragment = this.fragment;
                Context context = hcChargePointManagementFragment.getContext();
                // The Intent is built from the fragment's context but started by the host
                // activity; checkNotNull throws if the context is missing.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                Intrinsics.checkNotNullParameter(context, "context");
                activity.startActivity(new Intent(context, RalraRenFlowActivity.class));
            }
        } else if (Intrinsics.areEqual(accessState, AccessState.LoadingState.INSTANCE)) {
            Activity resetActivity = this.fragment.getActivity();
            if (resetActivity != null) {
                HcChargePointManagementFragment hcChargePointManagementFragment = this.fragment;
                Context context = hcChargePointManagementFragment.getContext();
                // This follows the same steps as the ReadyState branch; only the target activity
                // differs.
                Intrinsics.checkNotNull(context);
                Intrinsics.checkNotNullExpressionValue(context, "context!!");
                Intrinsics.checkNotNullParameter(context, "context");
                resetActivity.startActivity(new Intent(context, HcResetChargerFlowActivity.class));
            }
        } else if (Intrinsics.areEqual(accessState, AccessState.ErrorState.INSTANCE)) {
            androidx.fragment.app.FragmentActivity updateActivity = this.fragment.getActivity();
            if (updateActivity != null) {
                // No intent is built here; a shared extension shows the dialog, given the host
                // activity.
                CommonExtensionsKt.showFirmwareUpdateDialog(updateActivity);
            }
        }
    }
}
