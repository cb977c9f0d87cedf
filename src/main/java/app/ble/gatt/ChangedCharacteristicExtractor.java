/*
 * Rx mapping function that unwraps a CharacteristicChanged event into its characteristic;
 * observeCharacteristic2 applies it right after ChangedUuidFilter.
 */
package app.ble.gatt;

import io.reactivex.functions.Function;

public final class ChangedCharacteristicExtractor<T, R> implements Function {
  public static final ChangedCharacteristicExtractor INSTANCE = new ChangedCharacteristicExtractor<>();

  @Override
  public Object apply(Object o) {
    GattPeripheral.CharacteristicChanged it = (GattPeripheral.CharacteristicChanged) o;
    return it.characteristic;
  }
}
