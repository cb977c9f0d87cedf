/*
 * Reads a characteristic's current value as a little-endian 32-bit integer.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReadIntValue extends Lambda<Integer> implements Function1<BluetoothGattCharacteristic, Integer> {

  public static final ReadIntValue INSTANCE = new ReadIntValue();

  public ReadIntValue() {
    super(1);
  }

  @Override
  public Integer invoke(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
    byte[] value = bluetoothGattCharacteristic.getValue();
    byte[] bytes = x1.i.l.v(v1.c.l0.a.V(value, 2));
    // Only the first four buffer bytes are read, low byte first, and any missing high bytes stay
    // zero: {0x10, 0x27} gives 0x2710, which is 10000. More than four bytes overflow the buffer in
    // put.
    return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).put(bytes).getInt(0);
  }
}
