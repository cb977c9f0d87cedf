/*
 * Handles scan events for BleCpConnection and ignores every type except DeviceFound. For a found
 * device it logs the name and clears the scan disposables. It then wraps the Android device in a
 * new GattPeripheral, built with the application and error reporter, and passes it to
 * BluetoothDeviceRegistry.onDiscovered.
 */
package ble.connection;

import android.bluetooth.BluetoothDevice;

import app.ble.gatt.GattPeripheral;
import app.bluetooth.frames.ScanClient.Event;
import g.a.c.a.b.Settings;
import app.firmware.update.BluetoothDeviceRegistry;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceFoundHandler extends Lambda<Unit> implements Function1<Event, Unit> {
    public final BleCpConnection presenter;

    public DeviceFoundHandler(BleCpConnection bleCpConnection) {
        super(1);
        this.presenter = bleCpConnection;
    }

    @Override
    public Unit invoke(Event obj) {
        Event scanEvent = (Event) obj;
        if (scanEvent instanceof Event.DeviceFound) {
            BluetoothDevice bluetoothDevice = ((Event.DeviceFound) scanEvent).device;
            // BluetoothDevice.getName may return null, in which case the log reads "name: null".
            this.presenter.log("Device found: name: " + bluetoothDevice.getName());
            Objects.requireNonNull(Settings.INSTANCE);
            this.presenter.scanDisposables.clear();
            BluetoothDeviceRegistry bluetoothDeviceRegistry = BluetoothDeviceRegistry.INSTANCE;
            BleCpConnection bleCpConnection = this.presenter;
            bluetoothDeviceRegistry.onDiscovered(new GattPeripheral(bleCpConnection.application, bluetoothDevice, bleCpConnection.errorReporter));
        }
        return Unit.INSTANCE;
    }
}
