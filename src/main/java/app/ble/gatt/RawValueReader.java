package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.bluetooth.frames.GattCharacteristicUtils;

/**
 * Maps a characteristic to the integer that getEnumValue reads from it.
 */
public final class RawValueReader<T, R> implements v1.c.h0.k {
  public static final RawValueReader INSTANCE = new RawValueReader<>();

  @Override
  public Object apply(Object it) {
    BluetoothGattCharacteristic it2 = (BluetoothGattCharacteristic) it;
    return GattCharacteristicUtils.getEnumValue(it2);
  }
}
