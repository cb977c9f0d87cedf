/*
 * Assembles a StatusUpdates from a SessionId stream, a stream of optional local status entities, a
 * LocationStatusSource and a Completable. Each of these comes from its own provider field.
 */
package app.session;

import app.charging.session.LocalStatusEntity;
import app.optional.Optional;
import app.time.duration.SessionId;
import io.reactivex.Observable;

public final class LocalStatusFilterFactory implements w1.a.a {
  public final w1.a.a<Observable<SessionId>> sessionIdStreamProvider;
  public final w1.a.a<Observable<Optional<LocalStatusEntity>>> localStatusStreamProvider;
  public final w1.a.a<LocationStatusSource> backendStatusUpdateProvider;
  public final w1.a.a<io.reactivex.Completable> pullSessionOnPushProvider;

  public LocalStatusFilterFactory(w1.a.a<Observable<SessionId>> sessionIdStreamProvider, w1.a.a<Observable<Optional<LocalStatusEntity>>> localStatusStreamProvider, w1.a.a<LocationStatusSource> backendStatusUpdateProvider, w1.a.a<io.reactivex.Completable> pullSessionOnPushProvider) {
    this.sessionIdStreamProvider = sessionIdStreamProvider;
    this.localStatusStreamProvider = localStatusStreamProvider;
    this.backendStatusUpdateProvider = backendStatusUpdateProvider;
    this.pullSessionOnPushProvider = pullSessionOnPushProvider;
  }

  @Override
  public Object get() {
    // Each call fetches all four values again and builds a new StatusUpdates. This factory does
    // not subscribe to the Completable; it only hands it over.
    return new StatusUpdates(sessionIdStreamProvider.get(), localStatusStreamProvider.get(), backendStatusUpdateProvider.get(), pullSessionOnPushProvider.get());
  }
}
