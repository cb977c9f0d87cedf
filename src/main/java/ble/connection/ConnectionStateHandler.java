/*
 * Maps each connection state of one captured device onto the shared BluetoothDeviceRegistry and
 * the screen state of BleCpConnection. Connected registers the device as paired. Disconnected and
 * Unknown both clear the pairing through onDisconnected and push Busy to the state relay; Unknown
 * also logs a message first. PairToDeviceHandler builds one of these for each device it connects.
 */
package ble.connection;

import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import app.ble.gatt.BleDevice;
import app.firmware.update.BluetoothDeviceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import x1.m.b.i;

public final class ConnectionStateHandler extends Lambda<Unit> implements Function1<BleDevice.ConnectionState, Unit> {
    public final BleDevice $device;
    public final BleCpConnection presenter;

    public ConnectionStateHandler(BleCpConnection bleCpConnection, BleDevice bleDevice) {
        super(1);
        this.presenter = bleCpConnection;
        this.$device = bleDevice;
    }

    @Override
    public Unit invoke(BleDevice.ConnectionState obj) {
        BleDevice.ConnectionState connectionState = (BleDevice.ConnectionState) obj;
        if (i.a(connectionState, BleDevice.ConnectionState.Connected.INSTANCE)) {
            // Only the registry changes here; the relay keeps whatever state was pushed last.
            BluetoothDeviceRegistry.INSTANCE.onPaired(this.$device);
        } else if (i.a(connectionState, BleDevice.ConnectionState.Disconnected.INSTANCE)) {
            BluetoothDeviceRegistry.INSTANCE.onDisconnected();
            this.presenter.stateRelay.accept(ScreenEvent.Loading.Busy.INSTANCE);
        } else if (i.a(connectionState, BleDevice.ConnectionState.Unknown.INSTANCE)) {
            this.presenter.log("we encounterned an unknown state, uh oh");
            BluetoothDeviceRegistry.INSTANCE.onDisconnected();
            this.presenter.stateRelay.accept(ScreenEvent.Loading.Busy.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
