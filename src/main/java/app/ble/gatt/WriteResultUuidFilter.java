package app.ble.gatt;

import java.util.UUID;

/**
 * Pairs write callbacks with requests by UUID only.
 */
public final class WriteResultUuidFilter<T> implements v1.c.h0.m {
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
