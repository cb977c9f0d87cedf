/*
 * Rx mapping function that reads each notified characteristic through
 * GattCharacteristicUtils.getStringValue; observeString applies it to the notification stream
 * without any frame reassembly.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.GattCharacteristicUtils;
import io.reactivex.functions.Function;

public final class TextValueReader<T, R> implements Function {
  public static final TextValueReader INSTANCE = new TextValueReader<>();

  @Override
  public Object apply(Object it) {
    BluetoothGattCharacteristic it2 = (BluetoothGattCharacteristic) it;
    return GattCharacteristicUtils.getStringValue(it2);
  }
}
