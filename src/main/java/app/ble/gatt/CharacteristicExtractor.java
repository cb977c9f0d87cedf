/*
 * Rx mapping function used on the plain-read path of readString: a Present result becomes its
 * characteristic, and a Missing result becomes CharacteristicMissingException, so the string
 * stream fails rather than parsing nothing.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGattCharacteristic;

import app.optional.Required;
import io.reactivex.functions.Function;

public final class CharacteristicExtractor<T, R> implements Function {
  public static final CharacteristicExtractor INSTANCE = new CharacteristicExtractor<>();

  @Override
  public Object apply(Object it) {
    try {
      Required required = (Required) it;
      if (required instanceof Required.Present) {
        return (BluetoothGattCharacteristic) ((Required.Present) required).value;
      }
      if (x1.m.b.i.a(required, Required.Missing.INSTANCE)) {
        throw GattPeripheral.CharacteristicMissingException.INSTANCE;
      }
      throw new kotlin.NoWhenBranchMatchedException();
    } catch (Throwable error) {
      // CharacteristicMissingException extends Throwable, not Exception, so apply cannot throw it
      // directly; rethrow passes it on unchecked.
      throw rethrow(error);
    }
  }

  // Rethrows the throwable unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
