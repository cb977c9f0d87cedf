/*
 * Wires the AuthId-list relay of a RelayHolder into SessionRepository.getSessionsForCards and
 * returns the resulting stream of session-list results. The repository receives the relay object
 * itself, so lists pushed through the relay from RelayListProvider go to that same object when
 * both providers share one holder.
 */
package app.session.providers;

import app.charging.session.Result;
import app.charging.session.SessionEntity;
import app.optional.Optional;
import app.scheduler.ThreadSchedulers;
import app.subscription.countries.SessionRepository;

import io.reactivex.Observable;

import java.util.List;
import java.util.Objects;

import javax.inject.Provider;

public final class ListStreamProvider implements Provider {

  public final RelayHolder holder;
  public final Provider<SessionRepository> streamProvider;

  public ListStreamProvider(RelayHolder relayHolder, Provider<SessionRepository> streamProvider) {
    this.holder = relayHolder;
    this.streamProvider = streamProvider;
  }

  @Override
  public Object get() {
    // Wrapping the scheduler in Optional.Some means the repository always gets the
    // ThreadSchedulers singleton, never an empty option.
    Observable<Result<List<SessionEntity>>> sessions = this.streamProvider.get()
        .getSessionsForCards(this.holder.listRelay, new Optional.Some<>(ThreadSchedulers.INSTANCE));
    Objects.requireNonNull(sessions,
        "Cannot return null from a non-@Nullable @Provides method");
    return sessions;
  }
}
