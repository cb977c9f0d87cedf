/*
 * Rx predicate that keeps only write results whose characteristic UUID equals the one given at
 * construction; Intrinsics.areEqual compares with equals and treats two nulls as equal.
 */
package app.ble.gatt;

import io.reactivex.functions.Predicate;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class UuidMatchFilter<T> implements Predicate<GattPeripheral.GattWriteResult> {

  public final UUID uuid;

  public UuidMatchFilter(UUID uuid) {
    this.uuid = uuid;
  }

  @Override
  public boolean test(GattPeripheral.GattWriteResult gattWriteResult) {
    return Intrinsics.areEqual(gattWriteResult.characteristic.getUuid(), this.uuid);
  }
}
