package app.di.activity2;

import com.brinobex.presentation.mobile.activity.CompactSessionHistoryActivity;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Supplies the CompactSessionHistoryActivity kept in a CompactSessionHistoryHolder. Each get()
 * call reads the holder's activity field again and throws NullPointerException with the given
 * message when it is null, so get() never returns null.
 */
public final class CompactSessionHistoryActivityFactory implements Provider {
  public final CompactSessionHistoryHolder holder;

  public CompactSessionHistoryActivityFactory(CompactSessionHistoryHolder holder) {
    this.holder = holder;
  }

  @Override public Object get() {
    CompactSessionHistoryActivity activity = holder.activity;
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
