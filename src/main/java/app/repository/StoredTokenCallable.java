/*
 * When called, reads the string stored under the key and wraps it. A stored value becomes
 * PresentValue, and a missing one becomes AbsentValue.
 */
package app.repository;

import android.content.SharedPreferences;

import app.subscription.optional.OptionalValue;

import java.util.concurrent.Callable;

/**
 * This class wraps the token read.
 */
public final class StoredTokenCallable<V> implements Callable {
  public final SharedPreferences preferences;
  public final String key;

  public StoredTokenCallable(SharedPreferences sharedPreferences, String str) {
    this.preferences = sharedPreferences;
    this.key = str;
  }

  @Override
  public final Object call() {
    // The null default marks a missing key. Any stored string, even an empty one, counts as
    // present.
    String string = this.preferences.getString(this.key, null);
    return string != null ? new OptionalValue.PresentValue(string) : OptionalValue.AbsentValue.INSTANCE;
  }
}
