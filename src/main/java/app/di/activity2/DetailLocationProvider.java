/*
 * Hands out the DetailLocationActivity kept by a DetailLocationHolder, re-reading the holder on
 * each get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.DetailLocationActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class DetailLocationProvider implements Provider {
  public final DetailLocationHolder holder;

  public DetailLocationProvider(DetailLocationHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    DetailLocationActivity activity = holder.activity;
    // When the activity is null, this throws NullPointerException with this message before any
    // return.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
