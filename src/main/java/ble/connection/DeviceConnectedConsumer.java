package ble.connection;

import app.ble.gatt.BleDevice;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;

import v1.c.h0.e;

/**
 * Once a device connects, the screen goes to Loading Idle.
 */
public final class DeviceConnectedConsumer<T> implements e<BleDevice> {
    public final BleCpConnection presenter;

    public DeviceConnectedConsumer(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(BleDevice bleDevice) {
        this.presenter.stateRelay.accept(ScreenEvent.Loading.Idle.INSTANCE);
    }
}
