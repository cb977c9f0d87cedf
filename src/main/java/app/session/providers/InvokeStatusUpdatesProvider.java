/*
 * Resolves StatusUpdates on each get() call and returns whatever its invoke() produces, unchecked
 * for null.
 */
package app.session.providers;

import app.session.StatusUpdates;

import javax.inject.Provider;

public final class InvokeStatusUpdatesProvider implements Provider {

  public final Provider<StatusUpdates> provider;

  public InvokeStatusUpdatesProvider(Provider<StatusUpdates> provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return this.provider.get().invoke();
  }
}
