/*
 * Maps each element of a SessionsSupplier's sessionStream to a Single through LanleViaStatusMapper
 * and merges the outcomes into one observable.
 */
package app.session.providers;

import app.session.LanleViaStatusMapper;
import app.session.SessionsSupplier;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SessionsSupplierStreamProvider implements Provider {

  public final Provider<SessionsSupplier> provider;

  public SessionsSupplierStreamProvider(Provider<SessionsSupplier> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    SessionsSupplier sessionsSupplier = this.provider.get();
    // Inner Singles run concurrently, so output order follows completion rather than input, and
    // any inner error terminates the merged stream.
    Observable flatMap = sessionsSupplier.sessionStream.flatMapSingle(new LanleViaStatusMapper<>(sessionsSupplier));
    return flatMap;
  }
}
