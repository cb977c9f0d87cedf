/*
 * Rx subscribe callback that logs at debug level which characteristic a notification subscription
 * is being set up for, and ignores the Disposable it receives.
 */
package app.ble.gatt;

import android.util.Log;

import app.ext.ble.BleExtensionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

public final class NotifyLogger<T> implements Consumer<Disposable> {

  public final GattPeripheral owner;
  public final UUID uuid;

  public NotifyLogger(GattPeripheral gattPeripheral, UUID uuid) {
    this.owner = gattPeripheral;
    this.uuid = uuid;
  }

  @Override
  public void accept(Disposable disposable) {
    GattPeripheral gattPeripheral = this.owner;
    // The flag is read on each call, so changing it on the owner affects later subscriptions too.
    if (gattPeripheral.loggingEnabled) {
      String str = gattPeripheral.tag;
      StringBuilder sb = new StringBuilder();
      sb.append("setNotifyToStateChanges: ");
      sb.append(BleExtensionsKt.describe(this.uuid));
      Log.d(str, sb.toString());
    }
  }
}
