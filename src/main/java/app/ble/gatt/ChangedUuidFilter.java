package app.ble.gatt;

import java.util.UUID;

/**
 * Keeps only the change events for one UUID.
 */
public final class ChangedUuidFilter<T> implements v1.c.h0.m {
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
