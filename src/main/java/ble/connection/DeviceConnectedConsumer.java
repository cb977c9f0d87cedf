/*
 * Consumer that pushes Idle to the BleCpConnection state relay for any device it receives; the
 * device value itself is not used.
 */
package ble.connection;

import app.ble.gatt.BleDevice;
import app.chargepoint.usecase.PaymentScreen.ScreenEvent;
import io.reactivex.functions.Consumer;

public final class DeviceConnectedConsumer<T> implements Consumer<BleDevice> {
    public final BleCpConnection presenter;

    public DeviceConnectedConsumer(BleCpConnection bleCpConnection) {
        this.presenter = bleCpConnection;
    }

    @Override
    public void accept(BleDevice bleDevice) {
        this.presenter.stateRelay.accept(ScreenEvent.Loading.Idle.INSTANCE);
    }
}
