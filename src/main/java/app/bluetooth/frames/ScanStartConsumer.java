/*
 * Starts a BLE scan through the shared ScanClient, ignoring the value it receives. It uses the
 * scanner's scanning flag so that a start while already scanning only logs. ScanStopAction clears
 * the same flag.
 */
package app.bluetooth.frames;

import android.bluetooth.le.ScanSettings;
import android.util.Log;
import io.reactivex.functions.Consumer;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ScanStartConsumer<T> implements Consumer {
    public final ScanClient scanner;

    @Override
    public void accept(Object it) {
        if (!this.scanner.scanning) {
            if (this.scanner.logEnabled) {
                Log.v(this.scanner.tag, "start scanning");
            }

            // The flag is set before startScan, so a second call that arrives meanwhile takes the
            // already-scanning branch.
            this.scanner.scanning = true;
            List filters = CollectionsKt.listOf(this.scanner.scanFilters);
            ScanSettings settings = (new ScanSettings.Builder()).setScanMode(2).build();
            // The callback passed here is the one ScanStopAction later hands to stopScan.
            this.scanner.bleScanner.startScan(filters, settings, this.scanner.scanCallback);
        } else if (this.scanner.logEnabled) {
            Log.v(this.scanner.tag, "startScanning: already scanning");
        }

    }

    public ScanStartConsumer(ScanClient scanner) {
        this.scanner = scanner;
    }
}
