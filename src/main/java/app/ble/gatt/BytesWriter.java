/*
 * Kotlin function object that holds a byte array and, when invoked with a characteristic, sets
 * that array as the characteristic's value; writeBytes hands it to writeCharacteristicWith.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BytesWriter extends Lambda<Unit> implements Function1<BluetoothGattCharacteristic, Unit> {
  public final byte[] bytes;

  public BytesWriter(byte[] bytes) {
    super(1);
    this.bytes = bytes;
  }

  @Override
  public final Unit invoke(BluetoothGattCharacteristic characteristic) {
    characteristic.setValue(this.bytes);
    return Unit.INSTANCE;
  }
}
