/*
 * Builds a new LastUsedChargeCardStore on each get call, taking SharedPreferences from the held
 * provider at that moment, so each call yields a store with its own relay.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

public final class LastUsedChargeCardStoreFactory implements w1.a.a<LastUsedChargeCardStore> {
  public final w1.a.a<SharedPreferences> prefsProvider;

  public LastUsedChargeCardStoreFactory(w1.a.a<SharedPreferences> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LastUsedChargeCardStore get() {
    return new LastUsedChargeCardStore(prefsProvider.get());
  }
}
