/*
 * Hands out the ChargePointFeedbackActivity held by a ChargePointFeedbackHolder, reading it on
 * each get call.
 */
package app.di.activity2;

import com.brinobex.presentation.mobile.activity.ChargePointFeedbackActivity;

import java.util.Objects;

import javax.inject.Provider;

public final class ChargePointFeedbackProvider implements Provider {
  public final ChargePointFeedbackHolder holder;

  public ChargePointFeedbackProvider(ChargePointFeedbackHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    ChargePointFeedbackActivity activity = holder.activity;
    // If the holder's activity is null, this throws NullPointerException with this message, so get
    // never returns null.
    Objects.requireNonNull(activity, "Cannot return null from a non-@Nullable @Provides method");
    return activity;
  }
}
