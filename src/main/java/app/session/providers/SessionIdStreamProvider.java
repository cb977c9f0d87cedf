/*
 * Builds an observable from a LocalStatusStream by switch-mapping its sessionIdStream through a
 * LocalStatusSwitcher bound to that same stream object.
 */
package app.session.providers;

import app.session.LocalStatusStream;
import app.session.LocalStatusSwitcher;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class SessionIdStreamProvider implements Provider {

  public final Provider<LocalStatusStream> provider;

  public SessionIdStreamProvider(Provider<LocalStatusStream> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    LocalStatusStream localStatusStream = this.provider.get();
    // A new session id cancels the inner stream of the previous id, so emissions follow only the
    // latest id.
    Observable observableSwitchMap = localStatusStream.sessionIdStream.switchMap(new LocalStatusSwitcher<>(localStatusStream));
    return observableSwitchMap;
  }
}
