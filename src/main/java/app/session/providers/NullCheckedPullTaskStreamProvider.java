/*
 * Returns the PullTaskStream resolved fresh from its provider on each call. If that provider
 * yields null, it throws NullPointerException with the @Provides message.
 */
package app.session.providers;

import app.session.PullTaskStream;

import java.util.Objects;

import javax.inject.Provider;

public final class NullCheckedPullTaskStreamProvider implements Provider {

  public final Provider<PullTaskStream> provider;

  public NullCheckedPullTaskStreamProvider(Provider<PullTaskStream> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    PullTaskStream pullTaskStream = this.provider.get();
    Objects.requireNonNull(pullTaskStream,
        "Cannot return null from a non-@Nullable @Provides method");
    return pullTaskStream;
  }
}
