/*
 * Dialog button handler for the pairing fragment. It closes the dialog, then sets the shared flow
 * view model's step to Done, a step ConnectionFlowObserver handles by popping the back stack.
 */
package ble.connection.flow;

import android.content.DialogInterface;

import app.ble.connectcp.BleConnectCpFlowViewModel.CpFlowStep;
import com.brinobex.presentation.hc.ble_connection.BLEPairingToCpDialogFragment;

public final class PairingDismissListener implements DialogInterface.OnClickListener {
    public final BLEPairingToCpDialogFragment fragment;

    public PairingDismissListener(BLEPairingToCpDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        BLEPairingToCpDialogFragment.getSharedViewModel(this.fragment).setStep(CpFlowStep.Done.INSTANCE);
    }
}
