/*
 * Resolves a MergedSessionStream on each get() call and returns the result of invoke() directly,
 * without checking it for null.
 */
package app.session.providers;

import app.session.MergedSessionStream;

import javax.inject.Provider;

public final class InvokeMergedSessionStreamProvider implements Provider {

  public final Provider<MergedSessionStream> provider;

  public InvokeMergedSessionStreamProvider(Provider<MergedSessionStream> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
