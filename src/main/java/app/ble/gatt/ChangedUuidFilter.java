/*
 * Rx predicate that keeps a CharacteristicChanged event when its characteristic's UUID and the
 * stored UUID pass x1.m.b.i.a; observeCharacteristic2 creates one per call.
 */
package app.ble.gatt;

import io.reactivex.functions.Predicate;
import java.util.UUID;

public final class ChangedUuidFilter<T> implements Predicate {
  public final UUID characteristicUuid;

  public ChangedUuidFilter(UUID uuid) {
    this.characteristicUuid = uuid;
  }

  @Override
  public boolean test(Object o) {
    GattPeripheral.CharacteristicChanged it = (GattPeripheral.CharacteristicChanged) o;
    return x1.m.b.i.a(it.characteristic.getUuid(), this.characteristicUuid);
  }
}
