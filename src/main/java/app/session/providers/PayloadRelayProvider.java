/*
 * Exposes the PayloadHolder's session-id relay as a dependency of its own. Each get() returns the
 * same relay object for a given holder, so pushes and subscriptions meet.
 */
package app.session.providers;

import com.jakewharton.rxrelay2.PublishRelay;

import app.time.duration.SessionId;

import java.util.Objects;

import javax.inject.Provider;

public final class PayloadRelayProvider implements Provider {

  public final PayloadHolder holder;

  public PayloadRelayProvider(PayloadHolder payloadHolder) {
    this.holder = payloadHolder;
  }

  @Override
  public Object get() {
    PublishRelay<SessionId> obj = this.holder.payloadRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
