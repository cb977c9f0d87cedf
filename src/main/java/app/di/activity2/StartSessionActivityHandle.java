/*
 * Hands out the StartSessionActivity stored in a StartSessionActivityHolder, reading the field
 * again on every get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class StartSessionActivityHandle implements Provider {
  public final StartSessionActivityHolder holder;

  public StartSessionActivityHandle(StartSessionActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    StartSessionActivity activity = holder.activity;
    // When the activity is null, this throws NullPointerException with this message, so get never
    // returns null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
