/*
 * Turns system Bluetooth state broadcasts into BLEState values on stateRelay, so subscribers see
 * Enabled or Disabled each time the registered receiver gets a state change.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.state.BLEState
import com.jakewharton.rxrelay2.PublishRelay

class BluetoothStateReceiver : BroadcastReceiver() {

    val stateRelay = PublishRelay.create<BLEState>()

    override fun onReceive(context: Context, intent: Intent) {

        val bluetoothAdapter: BluetoothAdapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager)
            .adapter
        when (intent.action) {
            // Other actions are ignored, and the new state is read from the adapter's current
            // enabled flag rather than from the intent extras.
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                stateRelay.accept(
                    if (!bluetoothAdapter.isEnabled) {
                        BLEState.Disabled
                    } else {
                        BLEState.Enabled
                    }
                )
            }
        }
    }
}
