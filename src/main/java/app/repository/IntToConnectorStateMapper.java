/*
 * Turns a raw integer into a device control state by indexing the enum's values array with it.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.DeviceControlService;
import io.reactivex.functions.Function;

public final class IntToConnectorStateMapper<T, R> implements Function {
  public static final IntToConnectorStateMapper INSTANCE = new IntToConnectorStateMapper();

  @Override 
  public Object apply(Object obj) {
    Integer num = (Integer) obj;
    // A value of 0 gives the first declared state. A negative or too large value throws
    // ArrayIndexOutOfBoundsException.
    return DeviceControlService.DeviceControlState.values()[num.intValue()];
  }
}
