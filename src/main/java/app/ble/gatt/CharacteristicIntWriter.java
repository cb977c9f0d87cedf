/*
 * Kotlin function object that writes its stored int into a characteristic's value; writeEnum
 * builds one per call, and writeCharacteristicWith invokes it just before the platform write.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CharacteristicIntWriter extends Lambda<Unit> implements Function1<BluetoothGattCharacteristic, Unit> {
  public final int value;

  public CharacteristicIntWriter(int i) {
    super(1);
    this.value = i;
  }

  @Override
  public final Unit invoke(BluetoothGattCharacteristic characteristic) {
    characteristic.setValue(this.value, 17, 0);
    return Unit.INSTANCE;
  }
}
