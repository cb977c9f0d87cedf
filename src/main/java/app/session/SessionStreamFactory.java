/*
 * Creates a SessionStreamProvider from a session-result stream, a pulled-location stream and a
 * pull consumer, each fetched from its provider field.
 */
package app.session;

import app.charging.session.LocationEntityByEvse;
import app.time.duration.EvseId;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public final class SessionStreamFactory implements w1.a.a {
  public final w1.a.a<Observable<SessionResult>> sessionStreamProvider;
  public final w1.a.a<Observable<LocationEntityByEvse>> pulledStreamProvider;
  public final w1.a.a<Consumer<EvseId>> pullProvider;

  public SessionStreamFactory(w1.a.a<Observable<SessionResult>> sessionStreamProvider, w1.a.a<Observable<LocationEntityByEvse>> pulledStreamProvider, w1.a.a<Consumer<EvseId>> pullProvider) {
    this.sessionStreamProvider = sessionStreamProvider;
    this.pulledStreamProvider = pulledStreamProvider;
    this.pullProvider = pullProvider;
  }

  @Override
  public Object get() {
    return new SessionStreamProvider(sessionStreamProvider.get(), pulledStreamProvider.get(), pullProvider.get());
  }
}
