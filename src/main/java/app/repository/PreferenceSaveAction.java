/*
 * When run, writes the present token's value under the given key in the shared preferences.
 */
package app.repository;

import android.content.SharedPreferences;

import app.subscription.optional.OptionalValue;
import io.reactivex.functions.Action;

public final class PreferenceSaveAction implements Action {
  public final SharedPreferences preferences;
  public final String key;
  public final OptionalValue.PresentValue token;

  public PreferenceSaveAction(SharedPreferences sharedPreferences, String str, OptionalValue.PresentValue presentValue) {
    this.preferences = sharedPreferences;
    this.key = str;
    this.token = presentValue;
  }

  @Override
  public final void run() {
    // apply() updates the in-memory preferences before it returns and writes to disk in the
    // background. A read right after this one sees the new value.
    this.preferences.edit().putString(this.key, this.token.value).apply();
  }
}
