/*
 * Keeps the last used charge card id in SharedPreferences and mirrors it in a BehaviorRelay, so
 * subscribers get the current value at once and then every later save. The relay is built on first
 * access, seeded from the stored string or with TextOptional.Nothing when no string is stored.
 * saveFilter writes the preference first and then pushes the same value into the relay, all inside
 * a Completable that does nothing until subscribed.
 */
package app.charging.repository.impl;

import android.content.SharedPreferences;

import app.charging.repository.ConnectorStore;
import app.charging.session.TextOptional;

import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LastUsedChargeCardStore implements ConnectorStore {

  public final SharedPreferences prefs;
  /**
   * getLastUsedRelay casts this Lazy's value to the relay, so every read and write of the relay
   * goes through it.
   */
  public final Lazy lastUsedRelay = v1.c.l0.a.A(new LastUsedChargeCardLoader());

  public LastUsedChargeCardStore(SharedPreferences userPrefs) {
    x1.m.b.i.d(userPrefs, "userPrefs");
    prefs = userPrefs;
  }

  @Override
  public io.reactivex.Completable saveFilter(final TextOptional.Literal rfId) {
    x1.m.b.i.d(rfId, "rfId");
    final io.reactivex.internal.operators.completable.CompletableFromAction completable = new io.reactivex.internal.operators.completable.CompletableFromAction(() -> {
      // apply() updates the in-memory preferences at once and writes to disk in the background, so
      // a failed disk write does not fail this Completable.
      prefs.edit()
          .putString("com.brinobex.businessapp.last_used_charge_card", rfId.text)
          .apply();
      // The relay emits only after the preference edit, so a subscriber reacting to it already
      // finds the new card in the preferences.
      getLastUsedRelay().accept(rfId);
    });
    x1.m.b.i.c(completable, "Completable.fromAction {\u2026ll.accept(rfId)\n        }");
    return completable;
  }

  @Override
  public Observable<TextOptional> observeFilters() {
    // Since the loader always seeds the relay, each subscriber first receives a value, either a
    // Literal or Nothing.
    return getLastUsedRelay();
  }
  private com.jakewharton.rxrelay2.BehaviorRelay<TextOptional> getLastUsedRelay() {
    return (com.jakewharton.rxrelay2.BehaviorRelay<TextOptional>) lastUsedRelay.getValue();
  }

  /**
   * Creates the relay, seeded with the saved charge card or with nothing.
   */
  private final class LastUsedChargeCardLoader extends Lambda<com.jakewharton.rxrelay2.BehaviorRelay<TextOptional>> implements Function0<com.jakewharton.rxrelay2.BehaviorRelay<TextOptional>> {
    LastUsedChargeCardLoader() {
      super(0);
    }

    @Override
    public com.jakewharton.rxrelay2.BehaviorRelay<TextOptional> invoke() {
      com.jakewharton.rxrelay2.BehaviorRelay<TextOptional> lastUsedRelay = com.jakewharton.rxrelay2.BehaviorRelay.create();
      // An absent key yields null and becomes Nothing; any stored string becomes a Literal.
      String savedFilter = prefs.getString("com.brinobex.businessapp.last_used_charge_card", null);
      lastUsedRelay.accept(savedFilter != null ? new TextOptional.Literal(savedFilter) :
          TextOptional.Nothing.INSTANCE);
      return lastUsedRelay;
    }
  }

}
