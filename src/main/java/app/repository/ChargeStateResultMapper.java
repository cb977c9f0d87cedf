/*
 * Wraps each device control state in Required.Present, so downstream code can tell a state that
 * was read apart from a Missing value.
 */
package app.repository;

import app.ble.uuid.CharacteristicNames.DeviceControlService;
import app.optional.Required;
import io.reactivex.functions.Function;

/**
 * Wraps the device control state in a present value.
 */
public final class ChargeStateResultMapper<T, R> implements Function {
  public static final ChargeStateResultMapper INSTANCE = new ChargeStateResultMapper();

  @Override
  public Object apply(Object obj) {
    // Input of any other type fails this cast with ClassCastException.
    DeviceControlService.DeviceControlState deviceControlState = (DeviceControlService.DeviceControlState) obj;
    return new Required.Present<>(deviceControlState);
  }
}
