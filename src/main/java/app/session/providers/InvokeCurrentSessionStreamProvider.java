/*
 * Resolves a CurrentSessionStream on each get() call and returns the result of its invoke() method
 * as is, with no null check.
 */
package app.session.providers;

import app.session.CurrentSessionStream;

import javax.inject.Provider;

public final class InvokeCurrentSessionStreamProvider implements Provider {

  public final Provider<CurrentSessionStream> provider;

  public InvokeCurrentSessionStreamProvider(Provider<CurrentSessionStream> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
