/*
 * Supplies the session-id stream of a SessionDataSource. The source is resolved again from its
 * provider on each get() call, and a null stream is rejected at once.
 */
package app.session.providers;

import app.time.duration.SessionId;
import app.subscription.countries.SessionDataSource;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class AccountObservableProvider implements Provider {

  public final Provider<SessionDataSource> provider;

  public AccountObservableProvider(Provider<SessionDataSource> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Observable<SessionId> sessionIds = this.provider.get().observeSessionIds();
    // Fails fast with NullPointerException, so a null from observeSessionIds() shows up here and
    // not later at the point of subscription.
    Objects.requireNonNull(sessionIds, "Cannot return null from a non-@Nullable @Provides method");
    return sessionIds;
  }
}
