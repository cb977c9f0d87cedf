/*
 * Maps each CpFlowStep to navigation in the hosting activity's NavController. Connecting does
 * nothing, Connected and Failed navigate by action id, Done pops the back stack, and any other
 * step is ignored.
 */
package ble.connection.flow;

import androidx.lifecycle.Observer;

import com.brinobex.businessapp.R;
import com.brinobex.presentation.hc.ble_connection.BLEConnectionCpFlowActivity;

import app.ble.connectcp.BleConnectCpFlowViewModel.CpFlowStep;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionFlowObserver<T> implements Observer {
    public final BLEConnectionCpFlowActivity activity;

    public ConnectionFlowObserver(BLEConnectionCpFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        int actionId;
        CpFlowStep cpFlowStep = (CpFlowStep) value;
        // Connecting is filtered first so only handled steps reach navigate. The Done branch
        // returns early because it pops rather than navigates.
        if (!Intrinsics.areEqual(cpFlowStep, CpFlowStep.Connecting.INSTANCE)) {
            if (Intrinsics.areEqual(cpFlowStep, CpFlowStep.Connected.INSTANCE)) {
                actionId = R.id.action_BLEConnectCpFragment_to_BLEPairingToCpFragment;
            } else if (Intrinsics.areEqual(cpFlowStep, CpFlowStep.Done.INSTANCE)) {
                this.activity.getNavController().popBackStack();
                return;
            } else if (Intrinsics.areEqual(cpFlowStep, CpFlowStep.Failed.INSTANCE)) {
                actionId = R.id.action_BLEPairingToCpFragment_to_BLEConnectedCpFragment;
            } else {
                return;
            }
            this.activity.getNavController().navigate(actionId, null, null);
        }
    }
}
