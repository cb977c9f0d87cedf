/*
 * Returns the SettingsActivity kept by a SettingsHolder, reading it again on each get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.SettingsActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsProvider implements Provider {
  public final SettingsHolder holder;

  public SettingsProvider(SettingsHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    SettingsActivity activity = holder.activity;
    // A null activity causes NullPointerException with this message rather than a null return.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
