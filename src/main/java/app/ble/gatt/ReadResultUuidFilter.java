package app.ble.gatt;

import java.util.UUID;

/**
 * Keeps only the read results for one UUID, so concurrent reads on other characteristics are
 * ignored.
 */
public final class ReadResultUuidFilter<T> implements v1.c.h0.m {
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
