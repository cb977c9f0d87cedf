/*
 * Supplies the CompactSettledSessionActivity stored in a CompactSettledSessionActivityHolder.
 * get() reads the holder's final activity field on each call and throws NullPointerException with
 * the message when the holder was built with null.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.CompactSettledSessionActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class CompactSettledSessionActivityFactory implements Provider {
  public final CompactSettledSessionActivityHolder holder;

  public CompactSettledSessionActivityFactory(CompactSettledSessionActivityHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    CompactSettledSessionActivity activity = holder.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
