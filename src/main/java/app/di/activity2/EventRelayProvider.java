/*
 * Returns the PublishRelay of ActivityResult stored in the main holder, so every caller receives
 * the same relay instance.
 */
package app.di.activity2;

import app.onboarding.ActivityResult;

import com.jakewharton.rxrelay2.PublishRelay;

import java.util.Objects;

import javax.inject.Provider;

public final class EventRelayProvider implements Provider {
  public final MainActivityHolder holder;

  public EventRelayProvider(MainActivityHolder holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    PublishRelay<ActivityResult> eventRelay = holder.eventRelay;
    // A null relay causes NullPointerException with this message rather than a null being passed
    // on.
    Objects.requireNonNull(eventRelay, "Cannot return null from a non-@Nullable @Provides method");
    return eventRelay;
  }
}
