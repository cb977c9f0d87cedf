/*
 * Supplies the StartSessionActivity held by a StartSessionActivityHolder, looking the field up on
 * each get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class StartSessionActivityProvider implements Provider {
  public final StartSessionActivityHolder holder;

  public StartSessionActivityProvider(StartSessionActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    StartSessionActivity activity = holder.activity;
    // If the holder's activity is null, this throws NullPointerException with this message instead
    // of returning null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
