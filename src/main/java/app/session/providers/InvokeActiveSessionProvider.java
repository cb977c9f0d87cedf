/*
 * Resolves an ActiveSessionProvider from its provider on each get() call and returns what its
 * invoke() yields, with no null check.
 */
package app.session.providers;

import app.session.ActiveSessionProvider;

import javax.inject.Provider;

public final class InvokeActiveSessionProvider implements Provider {

  public final Provider<ActiveSessionProvider> provider;

  public InvokeActiveSessionProvider(Provider<ActiveSessionProvider> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
