/*
 * Rx mapping from a write result to Required. A successful status is wrapped as Present. Any other
 * status yields the Missing singleton and, when the owner's logging is on, a warning with the
 * described UUID and status.
 */
package app.ble.gatt;

import android.util.Log;

import app.ext.ble.BleExtensionsKt;
import app.optional.Required;

import io.reactivex.functions.Function;

import java.util.UUID;

public final class WriteStatusMapper<T, R> implements Function<GattPeripheral.GattWriteResult, Required<?>> {

  public final GattPeripheral owner;
  public final UUID uuid;

  public WriteStatusMapper(GattPeripheral gattPeripheral, UUID uuid) {
    this.owner = gattPeripheral;
    this.uuid = uuid;
  }

  @Override
  public Required<?> apply(GattPeripheral.GattWriteResult gattWriteResult) {
    Required<?> required;
    if (gattWriteResult.status.isSuccess()) {
      required = new Required.Present<>(gattWriteResult.status);
    } else {
      GattPeripheral gattPeripheral = this.owner;
      if (gattPeripheral.loggingEnabled) {
        Log.w(gattPeripheral.tag, "writeBuffer: " + BleExtensionsKt.describe(this.uuid) + " status: " + BleExtensionsKt.describeStatus(gattWriteResult.status));
      }
      // Returning the shared Missing instance lets MissingFilter pick out failed writes by
      // equality.
      required = Required.Missing.INSTANCE;
    }
    return required;
  }
}
