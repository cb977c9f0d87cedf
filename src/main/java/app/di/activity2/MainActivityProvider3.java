/*
 * Supplies the MainActivity held by a MainActivityHolder, so each get call returns the same
 * instance.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.MainActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivityProvider3 implements Provider {
  public final MainActivityHolder holder;

  public MainActivityProvider3(MainActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    MainActivity activity = holder.activity;
    // When the activity is null, this throws NullPointerException with this message instead of
    // returning null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
