/*
 * Supplies the SessionHistoryFiltersActivity stored in its holder, re-reading the field on every
 * get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.SessionHistoryFiltersActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class SessionHistoryFiltersProvider implements Provider {
  public final SessionHistoryFiltersHolder holder;

  public SessionHistoryFiltersProvider(SessionHistoryFiltersHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    SessionHistoryFiltersActivity activity = holder.activity;
    // If the holder's activity is null, this throws NullPointerException with this message instead
    // of returning null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
