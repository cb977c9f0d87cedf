package app.ble.gatt;

/**
 * Unwraps the characteristic carried in the change event.
 */
public final class ChangedCharacteristicExtractor<T, R> implements v1.c.h0.k {
  public static final ChangedCharacteristicExtractor INSTANCE = new ChangedCharacteristicExtractor<>();

  @Override
  public Object apply(Object o) {
    GattPeripheral.CharacteristicChanged it = (GattPeripheral.CharacteristicChanged) o;
    return it.characteristic;
  }
}
