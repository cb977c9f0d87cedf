/*
 * Kotlin function object that reads a characteristic's value through
 * GattCharacteristicUtils.getStringValue; readStringValue passes it to CommonExtensionsKt.mapSome
 * over one read result, unlike the framed readString path.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.GattCharacteristicUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringValueReader extends Lambda<String> implements Function1<BluetoothGattCharacteristic, String> {
  public static final StringValueReader INSTANCE = new StringValueReader();

  public StringValueReader() {
    super(1);
  }

  @Override
  public final String invoke(BluetoothGattCharacteristic it) {
    return GattCharacteristicUtils.getStringValue(it);
  }
}
