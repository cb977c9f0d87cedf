/*
 * Rx mapping function that reads a characteristic's value through
 * GattCharacteristicUtils.getEnumValue; observeEnum applies it to every notification for the
 * requested UUID.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.GattCharacteristicUtils;
import io.reactivex.functions.Function;

public final class RawValueReader<T, R> implements Function {
  public static final RawValueReader INSTANCE = new RawValueReader<>();

  @Override
  public Object apply(Object it) {
    BluetoothGattCharacteristic it2 = (BluetoothGattCharacteristic) it;
    return GattCharacteristicUtils.getEnumValue(it2);
  }
}
