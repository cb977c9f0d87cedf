/*
 * Kotlin function object that reads a characteristic's value through
 * GattCharacteristicUtils.getEnumValue; readIntValue passes it to CommonExtensionsKt.mapSome over
 * the read result.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.GattCharacteristicUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IntegerValueReader extends Lambda<Integer> implements Function1<BluetoothGattCharacteristic, Integer> {
  public static final IntegerValueReader INSTANCE = new IntegerValueReader();

  public IntegerValueReader() {
    super(1);
  }

  @Override
  public final Integer invoke(BluetoothGattCharacteristic it) {
    return GattCharacteristicUtils.getEnumValue(it);
  }
}
