/*
 * Keeps one BehaviorRelay of Permission per integer key in a SparseArray, creating the relay the
 * first time its key is saved or observed. saveCharger routes a permission to the relay of its own
 * key; observeChargers returns that relay, either with its current value or, when isAvailable is
 * true, with later values only.
 */
package app.charging.repository.impl;

import android.util.SparseArray;

import app.charging.repository.ChargerStore;
import app.charging.session.Permission;

import io.reactivex.Observable;

public final class PermissionStore implements ChargerStore {

  public final SparseArray<com.jakewharton.rxrelay2.BehaviorRelay<Permission>> permissionRelays = new SparseArray<>();

  @Override
  public void saveCharger(Permission permission) {
    x1.m.b.i.d(permission, "permission");
    relayFor(permission.key).accept(permission);
  }

  @Override
  public Observable<Permission> observeChargers(int connectorKey, boolean isAvailable) {
    com.jakewharton.rxrelay2.BehaviorRelay<Permission> relay = relayFor(connectorKey);
    Observable<Permission> obs = relay;
    // With isAvailable true and a value already saved, the subscriber sees only the next save;
    // with nothing saved yet, nothing is skipped, since the relay has no value to replay.
    if (isAvailable) {
      // skip the value the relay already holds
      if (relay.hasValue()) obs = obs.skip(1L);
      x1.m.b.i.c(obs, "if (item.hasValue()) {\n \u2026       item\n            }");
    }

    return obs;
  }

  /**
   * Saving and observing both go through here, so an observer subscribing before any save shares
   * the relay that a later save fills.
   */
  public final com.jakewharton.rxrelay2.BehaviorRelay<Permission> relayFor(int connectorKey) {
    com.jakewharton.rxrelay2.BehaviorRelay<Permission> observRelay = permissionRelays.get(connectorKey);
    if (observRelay == null) {
      observRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
      x1.m.b.i.c(observRelay, "BehaviorRelay.create<Permission>()");
      permissionRelays.put(connectorKey, observRelay);
    }
    return observRelay;
  }
}
