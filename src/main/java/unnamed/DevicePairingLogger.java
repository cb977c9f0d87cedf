/*
 * RxJava Consumer that logs each observed Notification through the BleCpConnection in arg$0. Kind
 * 0 adds whether the BluetoothDeviceRegistry holds a paired device, and kind 1 whether it holds an
 * authorized device. Any other kind throws a NullPointerException.
 */
package unnamed;

import app.firmware.update.BluetoothDeviceRegistry;
import ble.connection.BleCpConnection;
import io.reactivex.functions.Consumer;

public final class DevicePairingLogger<T> implements Consumer {
    public final Object arg$0;
    public final int kind;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                io.reactivex.Notification device = (io.reactivex.Notification)object;
                ((BleCpConnection)this.arg$0).log("(init) discoveredDevice " + device + "; is paired? " + (BluetoothDeviceRegistry.INSTANCE.getPairedDevice() != null));
                return;
            }
            case 1: {
                io.reactivex.Notification device = (io.reactivex.Notification)object;
                ((BleCpConnection)this.arg$0).log("(init) pairedDevice " + device + "; is authorized? " + (BluetoothDeviceRegistry.INSTANCE.getAuthorizedDevice() != null));
                return;
            }
        }
        throw null;
    }

    public DevicePairingLogger(int n, Object object) {
        this.kind = n;
        this.arg$0 = object;
    }
}
