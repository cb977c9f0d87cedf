/*
 * Rx predicate that keeps a GattReadResult only when its characteristic UUID and the stored UUID
 * pass x1.m.b.i.a, so readCharacteristic skips results for other characteristics.
 */
package app.ble.gatt;

import io.reactivex.functions.Predicate;
import java.util.UUID;

public final class ReadResultUuidFilter<T> implements Predicate {
  public final UUID characteristicUuid;

  public ReadResultUuidFilter(UUID uuid) {
    this.characteristicUuid = uuid;
  }

  @Override
  public boolean test(Object o) {
    GattPeripheral.GattReadResult it = (GattPeripheral.GattReadResult) o;
    return x1.m.b.i.a(it.characteristic.getUuid(), this.characteristicUuid);
  }
}
