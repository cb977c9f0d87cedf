/*
 * Returns the ActiveSessionActivity kept by its ActiveSessionHolder, so every get call yields the
 * same instance.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.ActiveSessionActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ActiveSessionProvider implements Provider {
  public final ActiveSessionHolder holder;

  public ActiveSessionProvider(ActiveSessionHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    ActiveSessionActivity activity = holder.activity;
    // A null activity stops here with a NullPointerException carrying this message, not a null
    // result.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
