/*
 * Rx predicate that keeps a GattWriteResult only when its characteristic UUID and the stored UUID
 * pass x1.m.b.i.a, so writeCharacteristicWith waits only for results for its own characteristic.
 */
package app.ble.gatt;

import io.reactivex.functions.Predicate;
import java.util.UUID;

public final class WriteResultUuidFilter<T> implements Predicate {
  public final UUID characteristicUuid;

  public WriteResultUuidFilter(UUID uuid) {
    this.characteristicUuid = uuid;
  }

  @Override
  public boolean test(Object o) {
    GattPeripheral.GattWriteResult it = (GattPeripheral.GattWriteResult) o;
    return x1.m.b.i.a(it.characteristic.getUuid(), this.characteristicUuid);
  }
}
