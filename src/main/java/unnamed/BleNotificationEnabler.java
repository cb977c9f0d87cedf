/*
 * Produces a Boolean result for one of two steps that turn on notifications for the Bluetooth GATT
 * characteristic held in extra, using the gatt connection of the GattPeripheral target. Selector 1
 * enables notifications locally through setCharacteristicNotification. Selector 0 writes
 * ENABLE_NOTIFICATION_VALUE to a descriptor of the characteristic. Each step returns whether the
 * platform accepted the request, not whether the remote device confirmed it.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.ble.gatt.GattPeripheral;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BleNotificationEnabler extends Lambda<Boolean> implements Function0<Boolean> {
    public final int selector;
    public final Object target;
    public final Object extra;

    public BleNotificationEnabler(int i, Object obj, Object obj2) {
        super(0);
        this.selector = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Boolean invoke() {
        int i = this.selector;
        if (i != 0) {
            if (i == 1) {
                // gatt must already be connected and set on the peripheral.
                BluetoothGatt gatt = ((GattPeripheral) this.target).gatt;
                x1.m.b.i.b(gatt);
                return Boolean.valueOf(gatt.setCharacteristicNotification((BluetoothGattCharacteristic) this.extra, true));
            }
            // Any other selector throws.
            throw null;
        }
        List<BluetoothGattDescriptor> descriptors = ((BluetoothGattCharacteristic) this.extra).getDescriptors();
        x1.m.b.i.c(descriptors, "characteristic.descriptors");
        BluetoothGattDescriptor bluetoothGattDescriptor = (BluetoothGattDescriptor) x1.i.l.n(descriptors);
        x1.m.b.i.c(bluetoothGattDescriptor, "descriptor");
        // writeDescriptor sends the value stored on the descriptor object, so the value has to be
        // set before the write.
        bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        BluetoothGatt gatt2 = ((GattPeripheral) this.target).gatt;
        x1.m.b.i.b(gatt2);
        return Boolean.valueOf(gatt2.writeDescriptor(bluetoothGattDescriptor));
    }
}
