/*
 * Feeds the session-id relay of a ValueHolder into SessionDataSource.fetchSessionStatuses and
 * returns the resulting BackendStatusEntity stream, rejecting a null stream.
 */
package app.session.providers;

import app.charging.session.BackendStatusEntity;
import app.optional.Optional;
import app.scheduler.ThreadSchedulers;
import app.subscription.countries.SessionDataSource;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class ValueObservableProvider implements Provider {

  public final ValueHolder holder;
  public final Provider<SessionDataSource> provider;

  public ValueObservableProvider(ValueHolder valueHolder, Provider<SessionDataSource> provider) {
    this.holder = valueHolder;
    this.provider = provider;
  }

  @Override
  public Object get() {
    ValueHolder valueHolder = this.holder;
    Observable<BackendStatusEntity> status = this.provider.get()
        .fetchSessionStatuses(valueHolder.valueRelay, new Optional.Some<>(ThreadSchedulers.INSTANCE));
    Objects.requireNonNull(status,
        "Cannot return null from a non-@Nullable @Provides method");
    return status;
  }
}
