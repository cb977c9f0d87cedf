/*
 * Resolves a SessionTrackingCompletable from its provider on each get() call and returns the
 * result of invoke() as is, with no null check.
 */
package app.session.providers;

import app.session.SessionTrackingCompletable;

import javax.inject.Provider;

public final class InvokeSessionTrackingCompletableProvider implements Provider {

  public final Provider<SessionTrackingCompletable> provider;

  public InvokeSessionTrackingCompletableProvider(Provider<SessionTrackingCompletable> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
