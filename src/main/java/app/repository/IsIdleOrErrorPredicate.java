/*
 * Filter that lets through only device control states equal to IDLE or ERROR and rejects every
 * other state.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.DeviceControlService;
import io.reactivex.functions.Predicate;

/**
 * Checks if the state is either error or idle.
 */
public final class IsIdleOrErrorPredicate<T> implements Predicate {
  public static final IsIdleOrErrorPredicate INSTANCE = new IsIdleOrErrorPredicate();

  @Override 
  public boolean test(Object obj) {
    DeviceControlService.DeviceControlState deviceControlState = (DeviceControlService.DeviceControlState) obj;
    // Enum constants are compared by identity, so a null state returns false instead of throwing.
    return deviceControlState == DeviceControlService.DeviceControlState.IDLE || deviceControlState == DeviceControlService.DeviceControlState.ERROR;
  }
}
