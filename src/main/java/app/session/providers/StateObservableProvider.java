/*
 * Returns the local-status stream of a ChatRepository resolved on each call. Its items are
 * Optional, since RxJava streams cannot emit null, and a null stream is rejected.
 */
package app.session.providers;

import app.optional.Optional;
import app.charging.session.LocalStatusEntity;
import app.subscription.countries.ChatRepository;

import io.reactivex.Observable;

import java.util.Objects;

import javax.inject.Provider;

public final class StateObservableProvider implements Provider {

  public final Provider<ChatRepository> provider;

  public StateObservableProvider(Provider<ChatRepository> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    Observable<Optional<LocalStatusEntity>> localStatuses = this.provider.get().observeLocalStatus();
    Objects.requireNonNull(localStatuses,
        "Cannot return null from a non-@Nullable @Provides method");
    return localStatuses;
  }
}
