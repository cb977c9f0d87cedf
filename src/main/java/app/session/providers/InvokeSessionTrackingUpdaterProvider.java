/*
 * Resolves a SessionTrackingUpdater on each get() call and returns the result of its invoke()
 * method, without a null check.
 */
package app.session.providers;

import app.session.SessionTrackingUpdater;

import javax.inject.Provider;

public final class InvokeSessionTrackingUpdaterProvider implements Provider {

  public final Provider<SessionTrackingUpdater> provider;

  public InvokeSessionTrackingUpdaterProvider(Provider<SessionTrackingUpdater> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
