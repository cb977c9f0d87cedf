/*
 * Turns a raw integer into a start transaction state by indexing the enum's values array with it.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.ChargingControlService;
import io.reactivex.functions.Function;

public final class IntToChargeStateMapper<T, R> implements Function {
  public static final IntToChargeStateMapper INSTANCE = new IntToChargeStateMapper();

  @Override 
  public Object apply(Object obj) {
    Integer num = (Integer) obj;
    // A value of 0 gives the first declared state. A negative or too large value throws
    // ArrayIndexOutOfBoundsException.
    return ChargingControlService.StartTransactionState.values()[num.intValue()];
  }
}
