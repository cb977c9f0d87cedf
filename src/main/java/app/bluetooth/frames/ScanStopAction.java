/*
 * Stops the shared ScanClient's BLE scan if its scanning flag is set and clears the flag. A stop
 * while not scanning only logs.
 */
package app.bluetooth.frames;

import android.util.Log;
import io.reactivex.functions.Action;

public final class ScanStopAction implements Action {
    public final ScanClient scanner;

    @Override
    public final void run() {
        if (this.scanner.scanning) {
            if (this.scanner.logEnabled) {
                Log.v(this.scanner.tag, "stopping scanning");
            }

            // Clearing the flag first lets ScanStartConsumer start a new scan on its next call.
            this.scanner.scanning = false;
            // stopScan gets the same callback that was passed to startScan.
            this.scanner.bleScanner.stopScan(this.scanner.scanCallback);
        } else if (this.scanner.logEnabled) {
            Log.v(this.scanner.tag, "stopScanning: already stopped");
        }

    }

    public ScanStopAction(ScanClient scanner) {
        this.scanner = scanner;
    }
}
