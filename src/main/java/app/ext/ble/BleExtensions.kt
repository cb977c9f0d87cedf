/*
 * Helpers for BLE code that parse UUID text and name UUIDs and GATT status codes for log output.
 * None of them changes any state. Names come from the CharacteristicNames lookup map and from the
 * BluetoothGatt constants.
 */
@file:JvmName("BleExtensionsKt")

package app.ext.ble

import android.bluetooth.BluetoothGatt
import app.ble.gatt.GattClient
import app.ble.uuid.CharacteristicNames
import java.util.UUID

/** Parses a UUID in its standard 36-character form; a malformed text throws. */
fun String.toUuid(): UUID = UUID.fromString(this)

/** The readable name of a known service or characteristic for logs, else the UUID itself. */
fun UUID.describe(): String = CharacteristicNames.uuidNames[this] ?: toString()

/** The name of a GATT status code for logs, with the number, e.g. "GATT_SUCCESS (0)". */
fun GattClient.GattStatus.describeStatus(): String {
    // Only the listed BluetoothGatt constants get a name; any other status code prints as
    // GATT_UNKNOWN.
    val name = when (value) {
        BluetoothGatt.GATT_SUCCESS -> "GATT_SUCCESS"
        BluetoothGatt.GATT_READ_NOT_PERMITTED -> "GATT_READ_NOT_PERMITTED"
        BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> "GATT_WRITE_NOT_PERMITTED"
        BluetoothGatt.GATT_INSUFFICIENT_AUTHENTICATION -> "GATT_INSUFFICIENT_AUTHENTICATION"
        BluetoothGatt.GATT_REQUEST_NOT_SUPPORTED -> "GATT_REQUEST_NOT_SUPPORTED"
        BluetoothGatt.GATT_INSUFFICIENT_ENCRYPTION -> "GATT_INSUFFICIENT_ENCRYPTION"
        BluetoothGatt.GATT_INVALID_OFFSET -> "GATT_INVALID_OFFSET"
        BluetoothGatt.GATT_INVALID_ATTRIBUTE_LENGTH -> "GATT_INVALID_ATTRIBUTE_LENGTH"
        BluetoothGatt.GATT_CONNECTION_CONGESTED -> "GATT_CONNECTION_CONGESTED"
        BluetoothGatt.GATT_FAILURE -> "GATT_FAILURE"
        else -> "GATT_UNKNOWN"
    }
    // The number is always appended, so even an unknown status can be identified; a refused write,
    // for example, shows GATT_WRITE_NOT_PERMITTED followed by its code.
    return "$name ($value)"
}
