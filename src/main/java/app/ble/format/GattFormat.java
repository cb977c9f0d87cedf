/*
 * Static helpers that turn UUIDs and GATT statuses into log text by delegating to the BLE
 * extension functions. They hold no state.
 */
package app.ble.format;

import app.ble.gatt.GattClient;
import app.ext.ble.BleExtensionsKt;

import java.util.UUID;

/**
 * Readable forms of UUIDs and GATT statuses for the GATT log lines.
 */
public final class GattFormat {

    /**
     * The class has only static helpers, so no instances are made.
     */
    private GattFormat() {
    }

    /** The name of a known service or characteristic, else the UUID itself. */
    public static String uuidName(UUID uuid) {
        return BleExtensionsKt.describe(uuid);
    }

    /** A mark for the outcome of a GATT call: success or failure. */
    public static String statusName(GattClient.GattStatus status) {
        // Only isSuccess decides the mark; the numeric code is shown by statusCode instead.
        return status.isSuccess() ? "\u2705" : "\u274c";
    }

    /** The status with its name, e.g. "GATT_SUCCESS (0)". */
    public static String statusCode(GattClient.GattStatus status) {
        return BleExtensionsKt.describeStatus(status);
    }
}
