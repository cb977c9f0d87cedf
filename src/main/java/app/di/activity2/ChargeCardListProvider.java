/*
 * Returns the ChargeCardListActivity from its holder, reading the field again on every get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.ChargeCardListActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargeCardListProvider implements Provider {
  public final ChargeCardListHolder holder;

  public ChargeCardListProvider(ChargeCardListHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    ChargeCardListActivity activity = holder.activity;
    // A null activity produces a NullPointerException with this message instead of a null result.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
