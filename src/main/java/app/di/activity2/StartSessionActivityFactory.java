package app.di.activity2;

import com.brinobex.presentation.mobile.activity.StartSessionActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the StartSessionActivity kept in a StartSessionActivityHolder. get() reads the holder's
 * final field on each call and throws NullPointerException with the message when the holder was
 * built with null.
 */
public final class StartSessionActivityFactory implements Provider {
  public final StartSessionActivityHolder holder;

  public StartSessionActivityFactory(StartSessionActivityHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    StartSessionActivity activity = holder.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
