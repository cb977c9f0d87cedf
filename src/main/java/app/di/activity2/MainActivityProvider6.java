/*
 * Gives out the MainActivity stored in its MainActivityHolder. Each get() returns whatever
 * module.activity holds at that moment and fails with NullPointerException and the message when it
 * is null.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.MainActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class MainActivityProvider6 implements Provider {
  public final MainActivityHolder module;

  public MainActivityProvider6(MainActivityHolder module) {
    this.module = module;
  }

  @Override public Object get() {
    MainActivity activity = module.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
