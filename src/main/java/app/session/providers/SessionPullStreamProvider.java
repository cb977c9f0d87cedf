/*
 * Maps each element of a SessionStreamProvider's sessionStream to a Single through
 * SessionPullMapper and flattens the results into one observable.
 */
package app.session.providers;

import app.session.SessionPullMapper;
import app.session.SessionStreamProvider;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SessionPullStreamProvider implements Provider {

  public final Provider<SessionStreamProvider> provider;

  public SessionPullStreamProvider(Provider<SessionStreamProvider> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    SessionStreamProvider sessionStreamProvider = this.provider.get();
    // flatMapSingle subscribes to every Single at once, so results may arrive out of input order,
    // and one failing Single errors the whole stream.
    Observable flatMap = sessionStreamProvider.sessionStream.flatMapSingle(new SessionPullMapper<>(sessionStreamProvider));
    return flatMap;
  }
}
