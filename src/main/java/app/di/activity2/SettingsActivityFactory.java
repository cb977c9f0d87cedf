/*
 * Supplies the SettingsActivity found in a SettingsHolder. Each get() reads holder.activity and
 * throws NullPointerException with the message when it is null, so get() never returns null.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.SettingsActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class SettingsActivityFactory implements Provider {
  public final SettingsHolder holder;

  public SettingsActivityFactory(SettingsHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    SettingsActivity activity = holder.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
