/*
 * Returns the session-id relay of its ValueHolder: the same object ValueObservableProvider passes
 * to fetchSessionStatuses when both share the holder.
 */
package app.session.providers;

import app.time.duration.SessionId;

import java.util.Objects;

import javax.inject.Provider;

public final class ValueRelayProvider implements Provider {

  public final ValueHolder holder;

  public ValueRelayProvider(ValueHolder valueHolder) {
    this.holder = valueHolder;
  }

  @Override
  public Object get() {
    com.jakewharton.rxrelay2.PublishRelay<SessionId> obj = this.holder.valueRelay;
    Objects.requireNonNull(obj, "Cannot return null from a non-@Nullable @Provides method");
    return obj;
  }
}
