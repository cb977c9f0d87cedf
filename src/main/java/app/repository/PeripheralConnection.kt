package app.repository

import app.ble.gatt.BleDevice
import app.ble.gatt.BluetoothPeripheral
import app.ble.gatt.Peripheral

/**
 * The GATT connection behind an authorized device: the device itself when it is one, or the
 * connection a [BleDevice] wraps.
 */
fun BluetoothPeripheral.gattConnection(): Peripheral = when (this) {
    is Peripheral -> this
    is BleDevice -> peripheral
    else -> throw IllegalStateException("no GATT connection behind $this")
}
