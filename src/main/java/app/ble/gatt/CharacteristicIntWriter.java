package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Format 17 is FORMAT_UINT8 at offset 0, so only the low byte of the value is stored.
 */
public final class CharacteristicIntWriter extends x1.m.b.j<Unit> implements Function1<BluetoothGattCharacteristic, Unit> {
  public final int value;

  public CharacteristicIntWriter(int i) {
    super(1);
    this.value = i;
  }

  @Override
  public final Unit invoke(BluetoothGattCharacteristic characteristic) {
    characteristic.setValue(this.value, 17, 0);
    return Unit.a;
  }
}
